/*
 * Holds one transaction record whose JSON keys are mapped by the SerializedName annotations, and
 * turns its fields into display text. Dates come two ways: by slicing the trxDateTIme text at
 * fixed offsets, or by formatting the timestamp through the shared companion formatters. The date
 * and payment labels come from string resources, so those methods take a Context. All date and
 * time methods catch any exception and return an empty string.
 */
package com.ellara.webservices

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.ellara.R
import com.ellara.contactsync.ContactNumber
import java.text.SimpleDateFormat
import java.util.Date

class Transaction(
    @SerializedName("trxtimestamp")var timestamp: Long=0L,
    @SerializedName("customerServiceid")var customerServiceId: String?=null,
    @SerializedName("recipientNumber")var recipientMsisdn: String?=null,
    var amount: String?=null,
    @SerializedName("transactioncurrency")var transactionCurrency: String?=null,
    var status: String?=null,
    @SerializedName("operatorName")var operatorName: String?=null,
    @SerializedName("trxDateTIme") var trxDateTIme: String?=null,
    @SerializedName("reference") var reference: String?=null,
    @SerializedName("nowtelTransactionReference") var nowtelTransactionReference: String?=null,
    @SerializedName("operatorLogoUrl") var operatorLogoUrl: String?=null,
    @SerializedName("transactionRef") var transactionRef: String?=null,
    @SerializedName("paymentMethod") var paymentMethod: String?=null) {

    companion object{
        /**
         * Shared by every instance; both formats use the device's default locale and time zone,
         * since no zone is set.
         */
        val dateFormat =SimpleDateFormat("dd/MM/yyyy")
        val timeFormat =SimpleDateFormat("HH:mm")
    }

    fun getPaymentMethod(context: Context):String{
        // Card and Paypal match ignoring case, but AccountBalance matches only exactly; null or
        // any other value yields an empty string.
        return if(paymentMethod?.equals("Card",true) == true)context.getString(R.string.card)
        else if(paymentMethod?.equals("Paypal",true) == true)context.getString(R.string.paypal)
        else if(paymentMethod=="AccountBalance")context.getString(R.string.label_balance)
        else ""
    }


    fun formattedDate(context:Context):String {
        return try{
            var day:String?=null
            var month:String?=null
            var year:String?=null

            // trxDateTIme starts with yyyy-MM-dd
            if (customerServiceId == "received"){
                // Fixed offsets: chars 8-9 give the day, 5-6 the month and 0-3 the year, joined as
                // day/month/year; text shorter than 10 chars throws and the catch returns empty,
                // while a null trxDateTIme prints null in each slot.
                day = trxDateTIme?.substring(8,10)
                month = trxDateTIme?.substring(5,7)
                year = trxDateTIme?.substring(0,4)

                return ""+context.getString(R.string.received_on) +" "+day+"/"+month+"/"+year
            }else{
                // Any customerServiceId other than exactly received, including null, is labelled
                // as sent.
                day = trxDateTIme?.substring(8,10)
                month = trxDateTIme?.substring(5,7)
                year = trxDateTIme?.substring(0,4)

                return context.getString(R.string.sent_on) +" "+day+"/"+month+"/"+year
            }
        }catch (e: Exception){
            ""
        }
    }

    fun formattedDateForError(context:Context):String{
        return try{
            val day: String?
            val month: String?
            val year: String?
            day = trxDateTIme?.substring(8,10)
            month = trxDateTIme?.substring(5,7)
            year = trxDateTIme?.substring(0,4)

            ""+context.getString(R.string.failed_on) +" "+day+"/"+month+"/"+year
        }catch (e: Exception){
            ""
        }
    }

    fun formattedDateUsingContext(context: Context):String{
        return try{

            // timestamp is read as seconds and multiplied into milliseconds, so 86400 becomes
            // 86400000, one day after the epoch.
            if (customerServiceId == "received"){
                "${context.getString(R.string.received_on)} ${Transaction.dateFormat.format(Date(timestamp.times(1000)))}"
            }else{
                "${context.getString(R.string.sent_on)} ${Transaction.dateFormat.format(Date(timestamp.times(1000)))}"
            }

        }catch (e:Exception){
            ""
        }
    }

    fun formattedTime():String {
        return try{
            "${Transaction.timeFormat.format(Date(timestamp.times(1000)))}"
        }catch (e:Exception){
            ""
        }
    }

    fun toContactNumber(): ContactNumber {
         recipientMsisdn?.length
        // Throws NullPointerException when recipientMsisdn is null; surrounding whitespace is
        // trimmed before the number goes into the ContactNumber.
        var number=recipientMsisdn!!.trim()
        return ContactNumber(
                number = number,
            name =operatorName
            )
    }



}
