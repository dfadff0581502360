/*
 * Groups a list of bannerDto entries, one StoreInfoDto and a list of InformationListDto summaries
 * into a single holder with plain accessors. Setters store the given reference without copying, so
 * a returned list is the same instance that was set and changes to it show through.
 */
package com.talsavel.youzy.jg01.Entity.Home;

import com.talsavel.youzy.jg01.Entity.Information.InformationListDto;
import com.talsavel.youzy.jg01.Entity.Store.StoreInfoDto;

import java.util.List;

public class HomeInfoDto {
    private List<bannerDto> Banners;
    private StoreInfoDto StoreInfo;
    private List<InformationListDto> Informations;
    public List<bannerDto> getBanners() {
        return Banners;
    }
    public void setBanners(List<bannerDto> banners) {
        Banners = banners;
    }

    public StoreInfoDto getStoreInfo() {
        return StoreInfo;
    }

    public void setStoreInfo(StoreInfoDto storeInfo) {
        StoreInfo = storeInfo;
    }

    public List<InformationListDto> getInformations() {
        return Informations;
    }

    public void setInformations(List<InformationListDto> informations) {
        Informations = informations;
    }
}
