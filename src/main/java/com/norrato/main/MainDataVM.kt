/*
 * Holds the selected product as LiveData, exposing a read-only view while setProduct writes the
 * mutable one.
 */
package com.norrato.main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrato.contract.constant.ProductEntity
import com.tellenix.contract.viewmodel.BaseViewModel

/**
 * 主界面对应的ViewModel
 */
@Suppress("UNUSED_PARAMETER")
class MainDataVM(private val application: Application) : BaseViewModel(application) {

    private val mutableProduct = MutableLiveData<ProductEntity>()
    val product: LiveData<ProductEntity> = mutableProduct

    fun setProduct(productEntity: ProductEntity) {
        // Assigning value must happen on the main thread, and observers then receive the new
        // product.
        mutableProduct.value = productEntity
    }
}
