/*
 * Sets the app-wide login state on the Constant class from a logged-in user, and sends the user to
 * PerfectInformationActivity when province or city data is missing. It then calls the Lists
 * loaders for the user's majors, experts and schools.
 */
package com.talsavel.youzy.jg01.Data;

import android.content.Context;
import android.content.Intent;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.UI.User.PerfectInformationActivity;

public class InitData {
	/**
	 * Constant fields are written before the activity starts and the Lists calls run. The three
	 * Lists calls run whether or not the profile screen was opened.
	 */
	public static void initLogin(UserInfoDto user, Context context){
		Constant.isLogin = true;
		Constant.user = user;
		Constant. provinceId = user.getGKAProvince();
		Constant.provinceName = user.getProvinceName();
		if(IsNeedPerfectInfo(user)){
			Intent intent = new Intent(context, PerfectInformationActivity.class);
			context.startActivity(intent);
		}
		Lists.userMajor(context);
		Lists.userExpert(context);
		Lists.userSchool(context);
	}

	/**
	 * Returns true if the province id, city or province name is null or empty. Each null test
	 * comes before its equals call, so short-circuiting avoids a NullPointerException. For
	 * example, a province of "5" with an empty city gives true.
	 */
	private static boolean IsNeedPerfectInfo(UserInfoDto user) {
		if (user.getGKAProvince() == null||user.getGKACity()==null||
				user.getGKAProvince().equals("")||user.getGKACity().equals("")||user.getProvinceName()==null||user.getProvinceName().equals("")) {
			return true;
		}
		return false;
	}
}
