/*
 * Lazily created shared registry mapping a SAID string to its mutable subscription model,
 * alongside a current BLE SAID field. The map is built in init, so lookups may assume it exists. A
 * lookup for an unknown SAID creates and stores a default model, so callers never get null from it
 * and later calls share that same object.
 */
package com.ralrivia.android.smartgrid.scanToConnect.utils

import com.ralrivia.android.smartgrid.scanToConnect.model.ConnectedSubscriptionModel

class ConnectedSubscriptionData private constructor() {

    companion object {
        private var mInstance: ConnectedSubscriptionData? = null
        /**
         * The first read creates the instance, and every later read returns that same object.
         */
        val instance: ConnectedSubscriptionData?
            get() {
                if (mInstance == null) {
                    mInstance = ConnectedSubscriptionData()
                }
                return mInstance
            }
    }

    var mCurrentBLESaid: String? = null
    private var mConnectedSubscriptionData: HashMap<String, ConnectedSubscriptionModel>? = null

    fun getConnectedSubscriptionData(said:String):ConnectedSubscriptionModel?{
        // The map is assigned in init, so this non-null assertion holds.
        if (mConnectedSubscriptionData!!.containsKey(said)){
            return mConnectedSubscriptionData?.get(said)
        }
        // Unknown SAID: register a default model for it
        val model = ConnectedSubscriptionModel()
        // Storing the default means isSaidSubscribed now reports true for this SAID.
        instance?.setConnectedSubscriptionData(said,model)
        return model
    }

    fun setConnectedSubscriptionData(said:String,connectedSubscriptionModel: ConnectedSubscriptionModel){
        mConnectedSubscriptionData?.put(said,connectedSubscriptionModel)
    }

    fun removeConnectedSubscriptionData(said: String){
        mConnectedSubscriptionData?.remove(said)
    }

    fun isSaidSubscribed(said: String): Boolean? {
        return mConnectedSubscriptionData?.containsKey(said)
    }
    init {
        if (mConnectedSubscriptionData == null) {
            mConnectedSubscriptionData = HashMap()
        }

    }
}
