package com.garbetia.newsinfo.viewmode

import com.rensanor.basemodule.mvvm.BaseViewModel
import com.rensanor.basemodule.mvvm.livedata.CommonLiveData
import com.garbetia.newsinfo.http.AccountRepository
import com.garbetia.newsinfo.mode.ShopBean

/**
 * Requests one page of shops matching keyWord from AccountRepository. commonLiveData is passed to
 * superLaunchRequest as the holder for the resulting list.
 */
class ShopListViewMode : BaseViewModel<AccountRepository>() {
    val commonLiveData = CommonLiveData<ArrayList<ShopBean>>()
    fun getShopList(keyWord: String, page: Int) {
        superLaunchRequest(commonLiveData) {
            repository.getShopList(keyWord,page)
        }
    }
}
