/*
 * Persists session and app-flow state in the private "shared" SharedPreferences file. saveUser
 * stores the profile fields and hands the token to saveToken; getToken reads the token back
 * separately, because getUser does not rebuild it. The other setter and getter pairs track
 * one-shot UI events: the last modal shown, the rating dialog, purchase status and onboarding.
 * saveFirstOpen has to run before showRateDialogAfter3Days can give a meaningful answer.
 */
package com.ai.video.kissing.generator.local

import android.content.Context

object Database {

    /**
     * Writes only the token string, through its own editor; a null model writes nothing.
     */
    private fun saveToken(context: Context,tokenModel: TokenModel?) {
        if (tokenModel != null) {
            context.getSharedPreferences("shared", Context.MODE_PRIVATE)?.edit()?.apply {
                putString("token", tokenModel.token)
                apply()
            }
        }
    }

    /**
     * Returns the stored token, or an empty string when no token key exists.
     */
    fun getToken(context: Context):String{
        val doesExist = context.getSharedPreferences("shared",Context.MODE_PRIVATE)
            ?.getString("token",null)
        var token = ""
        if (doesExist != null){
            token = context.getSharedPreferences("shared",Context.MODE_PRIVATE)
                ?.getString("token","")!!
        }
        return token
    }

    fun saveUser(context: Context, user: UserModel) {
        context.getSharedPreferences("shared", Context.MODE_PRIVATE)?.edit()?.apply {
            putString("username", user.username)
            putString("role", user.role)
            putString("id", user.id)
            putInt("credits", user.credits)
            // The token is committed by saveToken's separate editor, not by the apply below.
            saveToken(context,user.token)
            apply()
        }
    }

    fun getUser(context: Context): UserModel {
        val preferences = context.getSharedPreferences("shared", Context.MODE_PRIVATE)
        preferences.apply {
            // The token is not read back, so the returned model always has a null token; credits
            // default to 0.
            return UserModel(
                getString("username", null),
                getString("role", null),
                getString("id", null),
                credits = getInt("credits", 0)
            )
        }
    }

    fun didShowModal(context: Context,id:String){
        context.getSharedPreferences("shared", Context.MODE_PRIVATE)?.edit()?.apply {
            // Only one id is kept, so marking a new modal replaces the previous one and
            // isUserWatchModal is true only for the latest id.
            putString("did_show_modal", id)
            apply()
        }
    }

    fun isUserWatchModal(context: Context,id: String):Boolean{
        context.getSharedPreferences("shared", Context.MODE_PRIVATE)?.apply {
            val shownModalId = getString("did_show_modal","")
            if (shownModalId == id) return true
        }
        return false
    }

    fun isShowRateDialog(context: Context): Boolean {
        context.getSharedPreferences("shared", Context.MODE_PRIVATE)?.apply {
          return  getBoolean("rate_dialog",false)
        }
        return false
    }
    fun didShowRateDialog(context: Context) {
        context.getSharedPreferences("shared", Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("rate_dialog", true)
            apply()
        }
    }

    fun didBuy(context: Context,value: Boolean) {
        context.getSharedPreferences("shared", Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("isBought", value)
            apply()
        }
    }
    fun isBought(context: Context): Boolean {
        context.getSharedPreferences("shared", Context.MODE_PRIVATE)?.apply {
            return  getBoolean("isBought",false)
        }
        return false
    }


    // Records the first launch time only if none has been stored yet
    fun saveFirstOpen(context: Context){
        val firstOpen = getFirstOpen(context)
        // Any stored value below 100000, including the default 0, counts as unset, so later
        // launches keep the first timestamp.
        if (firstOpen < 100000L){
            context.getSharedPreferences("shared", Context.MODE_PRIVATE)?.edit()?.apply {
                putLong("first_open", System.currentTimeMillis())
                apply()
            }
        }
    }

    private fun getFirstOpen(context: Context):Long{
        return context.getSharedPreferences("shared", Context.MODE_PRIVATE)?.getLong("first_open", 0)?:0
    }

    fun showRateDialogAfter3Days(context: Context):Boolean{

        // 3 * 86,400,000 = 259,200,000 ms fits in an Int and widens when added to the Long
        // firstOpen. If first_open is unset, 0 + 259,200,000 is below the current time, so the
        // result is true.
        val dayInMilli = 24 * 60 * 60 * 1000
        val addThreeDays = (3 * dayInMilli)
        val firstOpen = getFirstOpen(context)


        return (firstOpen + addThreeDays) < System.currentTimeMillis()
    }


    fun isUserWatchOnboarding(context: Context): Boolean {
       return context.getSharedPreferences("shared", Context.MODE_PRIVATE)?.getBoolean("onBoarding", false)?:false
    }
    fun userDidWatchOnboarding(context: Context ){
        context.getSharedPreferences("shared", Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("onBoarding",true)
            apply()
        }
    }
}
