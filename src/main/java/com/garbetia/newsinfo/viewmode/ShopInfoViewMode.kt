package com.garbetia.newsinfo.viewmode

import com.rensanor.basemodule.mvvm.BaseViewModel
import com.rensanor.basemodule.mvvm.livedata.CommonLiveData
import com.garbetia.newsinfo.http.AccountRepository
import com.garbetia.newsinfo.mode.ShopInfoBean
import com.garbetia.newsinfo.mode.ShopInfoBean1

/**
 * Fetches shop details in two forms from AccountRepository. Each call passes its own LiveData to
 * superLaunchRequest.
 */
class ShopInfoViewMode : BaseViewModel<AccountRepository>() {
    val shopInfoLiveData = CommonLiveData<ShopInfoBean>()
    val newShopInfoLiveData = CommonLiveData<ShopInfoBean1>()
    fun getShopInfo(id: Long) {
        superLaunchRequest(shopInfoLiveData) {
            repository.getShopInfo(id)
        }
    }

    /**
     * brand and random are passed to the repository as given. This call targets
     * newShopInfoLiveData, not shopInfoLiveData.
     */
    fun getNewShopInfo(brand: String, random: Int) {
        superLaunchRequest(newShopInfoLiveData) {
            repository.getNewShopInfo(brand,random)
        }
    }
}
