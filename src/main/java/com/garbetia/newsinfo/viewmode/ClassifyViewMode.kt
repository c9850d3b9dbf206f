package com.garbetia.newsinfo.viewmode

import com.rensanor.basemodule.mvvm.BaseViewModel
import com.rensanor.basemodule.mvvm.livedata.CommonLiveData
import com.garbetia.newsinfo.http.AccountRepository
import com.garbetia.newsinfo.mode.ShopTypeBean
import com.garbetia.newsinfo.mode.ShopTypeTwo

/**
 * Exposes two shop-category requests to AccountRepository. Each one runs through
 * superLaunchRequest, which is handed the LiveData that observers watch for that request's result.
 */
class ClassifyViewMode : BaseViewModel<AccountRepository>() {
    val shopTypeLiveData = CommonLiveData<ArrayList<ShopTypeBean>>()
    val shopTwoTypeLiveData = CommonLiveData<ShopTypeTwo>()

    /**
     * Takes no arguments. The category list request targets shopTypeLiveData.
     */
    fun getShopType() {
        superLaunchRequest(shopTypeLiveData) {
            repository.getShopType()
        }
    }

    /**
     * keyWord and id go to the repository unchanged; results reach observers of
     * shopTwoTypeLiveData.
     */
    fun getShopTwoType(keyWord: String, id: Int) {
        superLaunchRequest(shopTwoTypeLiveData) {
            repository.getShopTwoType(keyWord,id)
        }
    }

}
