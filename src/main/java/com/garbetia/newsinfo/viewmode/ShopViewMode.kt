/*
 * Exposes five observable holders, one per repository query, and fills each by passing a
 * repository call and that holder to superLaunchRequest. A screen observes the holder it needs,
 * then calls the matching fetch method; no method here reads another's holder or depends on
 * another being called first.
 */
package com.garbetia.newsinfo.viewmode

import com.rensanor.basemodule.mvvm.BaseViewModel
import com.rensanor.basemodule.mvvm.livedata.CommonLiveData
import com.garbetia.newsinfo.http.AccountRepository
import com.garbetia.newsinfo.mode.MainBean
import com.garbetia.newsinfo.mode.NewShopBean
import com.garbetia.newsinfo.mode.ShopBean

import unnamed.Data

class ShopViewMode : BaseViewModel<AccountRepository>() {
    val commonLiveData = CommonLiveData<ArrayList<ShopBean>>()
    val hotZtLiveData = CommonLiveData<List<Data>>()
    val newShopLiveData = CommonLiveData<List<NewShopBean>>()
    val mainShopLiveData = CommonLiveData<MainBean>()
    val data = CommonLiveData<String>()

    /**
     * page goes unchanged to getHotTj, with no bounds check made here.
     */
    fun getShopTj(page: Int) {
        superLaunchRequest(commonLiveData) {
            repository.getHotTj(page)
        }
    }

    fun getHotZt() {
        superLaunchRequest(hotZtLiveData) {
            repository.getHotZt()
        }
    }

    fun getNewShop() {
        superLaunchRequest(newShopLiveData) {
            repository.getNewShop()
        }
    }

    fun getMainShop() {
        superLaunchRequest(mainShopLiveData) {
            repository.getShopMain()
        }
    }

    fun getData() {
        superLaunchRequest(data) {
            repository.getData()
        }
    }

}
