/*
 * Mutable holder for one SAID's eligibility and terms flags, plan codes, long-valued dates and a
 * terms version; every field has a default, so a no-argument instance is valid.
 */
package com.ralrivia.android.smartgrid.scanToConnect.model

class ConnectedSubscriptionModel(var isApplianceEligible: Boolean = false, var isSaidEligible: Boolean = false, var csEnable: Boolean = false
                                 , var tnc: Boolean = false, var cxcReset: Boolean = false, var csCode:String = "CSNS", var planCode: String="PDTR"
                                 , var startDate:Long =0, var endDate:Long = 0, var paymentDate:Long = 0, var tncAcceptanceDate:Long=0
                                 , var tncVersion:Double=1.0, var moveToCustomerCarePage:Boolean = false, var modelNo: String?=null, var ccUri: String? = null)
