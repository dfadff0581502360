/*
 * Builds a payment order string from app configuration and the given fields, then signs text with
 * the configured RSA private key. It also supplies the matching sign-type pair.
 */
package com.talsavel.youzy.jg01.Pay;

import android.util.Base64;

import com.talsavel.youzy.jg01.Constant.Lists;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝订单（mobile.securitypay）：机构配置中的合作者身份、卖家账号、回调地址和RSA私钥
 */
public class Alipay {

    /**
     * 创建订单信息
     */
    public static String getOrderInfo(String subject, String body, String price, String tradeNo) {
        // Each field is written as key="value" and joined with &, in a fixed order. The arguments
        // are inserted unchanged.
        String orderInfo = "partner=" + "\"" + Lists.AppConfig.getAlipayPartner() + "\"";
        orderInfo += "&seller_id=" + "\"" + Lists.AppConfig.getAlipaySeller() + "\"";
        orderInfo += "&out_trade_no=" + "\"" + tradeNo + "\"";
        orderInfo += "&subject=" + "\"" + subject + "\"";
        orderInfo += "&body=" + "\"" + body + "\"";
        orderInfo += "&total_fee=" + "\"" + price + "\"";
        orderInfo += "&notify_url=" + "\"" + Lists.AppConfig.getAlipayCallback() + "\"";
        // The remaining parameters are constants, the same for every order.
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&_input_charset=\"utf-8\"";
        orderInfo += "&it_b_pay=\"30m\"";
        orderInfo += "&return_url=\"m.alipay.com\"";
        return orderInfo;
    }

    /**
     * 对订单信息进行签名，私钥无效时返回空串
     */
    public static String sign(String content) {
        try {
            // The key is Base64-decoded PKCS#8 data. A missing or malformed key falls into the
            // catch, so the method returns an empty string.
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(Lists.AppConfig.getAlipayRSAPrivate(), Base64.DEFAULT));
            PrivateKey priKey = KeyFactory.getInstance("RSA").generatePrivate(priPKCS8);
            // Signs the UTF-8 bytes of the content with SHA1 with RSA and Base64-encodes the
            // signature on one line (NO_WRAP).
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(priKey);
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 签名方式
     */
    public static String getSignType() {
        // Uses the same key="value" form as the order fields.
        return "sign_type=\"RSA\"";
    }
}
