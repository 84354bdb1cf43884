/*
 * Sells one of three one-time credit packs through the Play Billing library and then reports each
 * completed purchase to a backend. onCreate builds the views, creates a BillingClient wired to
 * purchasesUpdatedListener and connects to it. Once setup succeeds, processPurchases queries the
 * three product ids, fills the price labels and arms the continue button. Tapping a pack card sets
 * selectedPack, which the button maps back to a product id before launching the billing flow.
 * Results come back through purchasesUpdatedListener to handlePurchase, which checks the
 * signature, consumes the purchase and, once consumption succeeds, calls verifyPurchaseFromServer;
 * a successful server reply saves the returned user and closes the screen.
 */
package com.ai.video.kissing.generator.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.api.VerifyPurchaseRequestModel
import com.ai.video.kissing.generator.api.VerifyPurchaseResponseModel
import com.ai.video.kissing.generator.api.getRetrofit
import com.ai.video.kissing.generator.billin.BillingSecurity
import com.ai.video.kissing.generator.databinding.ActivityPurchaseBinding
import com.ai.video.kissing.generator.local.Database
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * Screen state is shared across callbacks: binding and billingClient are set in onCreate,
 * productList is filled by processPurchases, and selectedPack is set by the card listeners.
 */
class PurchaseActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPurchaseBinding
    /**
     * Created in onCreate before connectToGooglePlay runs, so every later billing call sees a
     * built client.
     */
    private var billingClient: BillingClient? = null


    /**
     * Queried as INAPP products in processPurchases; these are the same three ids that
     * getProductIdFromIndex returns for packs 1 to 3.
     */
    private var productIds = listOf(basePlanId, proPlanId, ultimatePlanId)

    /**
     * Appended to on each successful product query, including queries repeated by reconnects. The
     * continue button takes the first entry whose id matches the selected pack.
     */
    private var productList = mutableListOf<ProductDetails>()

    /**
     * Pack index: 1 maps to basePlanId, 2 to proPlanId and 3 to ultimatePlanId. The default of 2
     * matches the pro card that setupViews shows as selected.
     */
    private var selectedPack = 2


    /**
     * Receives the outcome of launchBillingFlow. Only an OK code with a non-null purchase list
     * goes on to handlePurchase. Every other branch hides the loading overlay, and some of them
     * also show a toast.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        Log.i("LOG21", "check: " + billingResult.getDebugMessage())
        Log.i("LOG21", "check: " + billingResult.getResponseCode())
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            Log.i("LOG33", "Purchase ok:  " + purchases.first().purchaseToken)
            // Each returned purchase is verified, consumed and reported on its own.
            for (purchase in purchases) {
                handlePurchase(purchase)
                Log.i("LOG45","PURCHASE TOKEN: "+ purchase.purchaseToken)
            }
        }else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Toast.makeText(this, "You already owned this product.", Toast.LENGTH_SHORT).show()
            binding.relLoading.visibility = View.GONE
        }else if (billingResult.getResponseCode() == BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            binding.relLoading.visibility = View.GONE
        } else if (billingResult.responseCode == BillingResponseCode.ITEM_UNAVAILABLE) {
            Toast.makeText(this, "Item is currently unavailable.", Toast.LENGTH_SHORT).show()
            binding.relLoading.visibility = View.GONE
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            Toast.makeText(this, "Service disconnected during purchase, please try again.", Toast.LENGTH_SHORT).show()
            binding.relLoading.visibility = View.GONE
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            binding.relLoading.visibility = View.GONE
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            binding.relLoading.visibility = View.GONE
            Toast.makeText(this, "You have canceled the purchase.", Toast.LENGTH_SHORT).show()
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            Toast.makeText(this, "Dev error", Toast.LENGTH_SHORT).show()
            binding.relLoading.visibility = View.GONE
        } else {
            Toast.makeText(this, "Unknown error", Toast.LENGTH_SHORT).show()
            binding.relLoading.visibility = View.GONE
        }
    }

    /**
     * Returns the result of BillingSecurity.verifyPurchase, or false when that call throws an
     * IOException; other exceptions are not caught here.
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        var result: Boolean
        result = false

        // Key string handed to BillingSecurity.verifyPurchase together with the signed JSON and
        // its signature.
        val base64PublicKey =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuXWJSSBVIfElNXma7L29lShJN4eubTuyJnkh9ENwAUzEfEQZZJO9Jr8QDjEo1UodR9mQNvzyy2xNmeg3dD33htM0c7LAJlCmKIhlCxTMfcd3FaSwOBsIgzIpDH9EFKc5pGskGvM8lw5xfeKZU5+G2unCJ8/pkMH5dJzuMSC/miH64MVLYtszwOmlgEUBm8YkZTGehMZsrDPOOu03GPpT9vA9Qptrv6GK97SRvBbjnKXkPSGX544MumTpoD8kGJrVbHMvj6Ux+3SRU1BJj/iNJ9evsdAhdz3rzJeYxjDgfBXD581uNXecy+apNqAbsNqDWQ8ArA7ylavku6RKF96+twIDAQAB"
        try {
            result = BillingSecurity.verifyPurchase(base64PublicKey, signedData, signature)
        } catch (e: IOException) {

        }
        return result
    }

    /**
     * Passed to acknowledgePurchase in handlePurchase; it only reads the response code.
     */
    var acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener {
        it.responseCode
    }

    /**
     * Runs in this order: signature check, then an asynchronous consume, then, still in this call,
     * an acknowledge for purchased items that are not yet acknowledged. The server report happens
     * later, inside the consume callback.
     */
    private fun handlePurchase(purchase: Purchase) {
        Log.i("LOG242", "handlePurchase: purchaseToken  " + purchase.purchaseToken)
        Log.i("LOG242", "handlePurchase: signature      " + purchase.signature)
        Log.i("LOG242", "handlePurchase: purchaseTime   " + purchase.purchaseTime)
        Log.i("LOG242", "handlePurchase: purchaseState  " + purchase.purchaseState)

        // originalJson is the exact payload that the signature covers, so it is passed unchanged.
        val signedData: String = purchase.originalJson
        val signature: String = purchase.signature

        // A failed check returns before the consume step, so no server report is made for this
        // purchase.
        if (!verifyValidSignature(signedData, signature)) {
            // Invalid purchase.

            Log.i("LOG33", "PurchaseD: did not verify")
            binding.relLoading.visibility = View.GONE
            return
        }


        // Consuming a one-time INAPP product lets the same pack be bought again. The callback runs
        // later, so the acknowledge block below runs before the consume result is known.
        billingClient?.consumeAsync(
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        ) { p0, p1 ->
            if (p0.responseCode == BillingResponseCode.OK) {
                Log.i("LOG2422", "handlePurchase: Consume susccess \t $p1")
                Log.i("LOG2422", "handlePurchase: Consume susccess \t ${p0.debugMessage}")
                verifyPurchaseFromServer(purchase)
            } else {
                // On any non-OK consume result, handlePurchase runs again on the same purchase,
                // which repeats the signature check and the consume request.
                handlePurchase(purchase)
                Log.i("LOG2422", "handlePurchase: Consume failed \t $p1")
                Log.i("LOG2422", "handlePurchase: Consume failed \t ${p0.debugMessage}")
            }
        }




        // Only purchases in the PURCHASED state that are not yet acknowledged get an acknowledge
        // request. PENDING and UNSPECIFIED_STATE purchases fall through and nothing is done for
        // them.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            Log.i("LOG33", "PurchaseD: did purchased")

            if (!purchase.isAcknowledged) {
                Log.i("LOG33", "PurchaseD:not acknowledged")
                val acknowledgePurchaseParams: AcknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                billingClient!!.acknowledgePurchase(
                    acknowledgePurchaseParams,
                    acknowledgePurchaseResponseListener
                )


                Log.i("LOG242", "handlePurchase: purchaseToken  " + purchase.purchaseToken)
                Log.i("LOG242", "handlePurchase: signature      " + purchase.signature)
                Log.i("LOG242", "handlePurchase: purchaseTime   " + purchase.purchaseTime)
                Log.i("LOG242", "handlePurchase: purchaseState  " + purchase.purchaseState)


            }
        } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
        }
    }

    /**
     * Sends the purchase token, the first product id of the purchase and its quantity. For a
     * single-product purchase, products[0] is the bought pack.
     */
    private fun verifyPurchaseFromServer(purchase: Purchase) {
        val request = VerifyPurchaseRequestModel(
            purchase.purchaseToken, purchase.products[0], purchase.quantity
        )
        // enqueue runs the call asynchronously; on Android, Retrofit delivers onResponse and
        // onFailure on the main thread, so touching views in them is allowed.
        getRetrofit(this).verifyPurchase(request).enqueue(object :
            Callback<VerifyPurchaseResponseModel> {
            override fun onResponse(
                call: Call<VerifyPurchaseResponseModel>,
                response: Response<VerifyPurchaseResponseModel>
            ) {
                // The overlay is hidden for any HTTP reply, whether it succeeded or failed.
                binding.relLoading.visibility = View.GONE


                // A response body can be read only once, so the error text is captured here, and
                // the error branch parses this string rather than the stream.
                val error = response.errorBody()?.string()

                Log.i("LOG19", "onResponse: " + response.body())
                // A null body means the server returned a non-success status or no content. The
                // "message" field from the error JSON is only logged.
                if (response.body() == null) {

                    response.errorBody()?.let { errorBody ->
                        errorBody.string()?.let { _ ->
                            // the error body was already read into `error` above
                            val message = JSONObject(error!!).getString("message")
                            Log.i("LOG19", "onResponse: err $message")



                        }
                    }
                } else {
                    response.body()?.let {
                        // Stores the response's result through Database.saveUser before any dialog
                        // is shown, so the credits are kept even if the dialog fails.
                        Database.saveUser(this@PurchaseActivity, it.result)
                        try {
                            // Dismissing the dialog, including by its button, finishes the
                            // activity. Any exception thrown while building or showing the dialog
                            // is caught and ignored.
                            AlertDialog.Builder(this@PurchaseActivity)
                                .setTitle("Success!")
                                .setMessage("Credits have been added to your account.")
                                .setPositiveButton("Enjoy!") { _, _ -> }
                                .setOnDismissListener {
                                    finish()
                                }
                                .show()
                        }catch (e: Exception){

                        }
                        Log.i("LOG19", "onResponse: true $it")
                    }
                }
            }

            // Transport failures, such as no network, are only logged.
            override fun onFailure(call: Call<VerifyPurchaseResponseModel>, t: Throwable) {
                Log.i("LOG19", "onFailure: ${t.localizedMessage}")


            }
        })
    }


    /**
     * The binding must be inflated before setupViews touches views, and the client must be built
     * before connectToGooglePlay uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        // Purchase results from launchBillingFlow are delivered to purchasesUpdatedListener.
        billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener)
            .enablePendingPurchases().build()
        connectToGooglePlay()

    }

    /**
     * Shows the overlay while connecting. Only an OK setup result starts processPurchases, which
     * runs in lifecycleScope so it is cancelled when the activity is destroyed.
     */
    private fun connectToGooglePlay() {
        binding.relLoading.visibility = View.VISIBLE
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.i("LOG255", "onBillingSetupFinished: ${billingResult.responseCode}")
                    lifecycleScope.launch {
                        processPurchases()

                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reconnects right away each time the billing service drops, which shows the
                // overlay again.
                connectToGooglePlay()
            }
        })
    }

    /**
     * Suspends while fetching product details, then updates views on the caller's dispatcher;
     * lifecycleScope in connectToGooglePlay makes that the main thread.
     */
    suspend fun processPurchases() {
        Log.i("LOG255", "processPurchases: start func")
        val queryProductList = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        Log.i("LOG255", "processPurchases: map items")
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(queryProductList)
        Log.i("LOG255", "processPurchases: make params")
        // queryProductDetails is the suspending billing extension; it is run on the IO dispatcher,
        // and the result is null when billingClient is null.
        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient?.queryProductDetails(
                queryProductDetailsParams.build()
            )
        }
        Log.i("LOG255", "processPurchases: ${productDetailsResult?.productDetailsList}")
        Log.i("LOG255", "processPurchases: ${productDetailsResult?.productDetailsList?.size}")
        // The overlay is hidden as soon as at least one product arrives, and each product's price
        // is written to its label.
        productDetailsResult?.productDetailsList?.forEach {


            binding.relLoading.visibility = View.GONE

            productList.add(it)

            when (it.productId) {
                basePlanId -> {
                    Log.i(
                        "LOG255",
                        "processPurchases: basePlan = ${it.productId} ${it.name}"
                    )
                    // A product without one-time offer details shows "NotFound" instead of a
                    // price.
                    binding.txt100CreditsPrice.text = it.oneTimePurchaseOfferDetails?.formattedPrice ?: "NotFound"
                }

                proPlanId -> {
                    binding.txt200CreditsPrice.text = it.oneTimePurchaseOfferDetails?.formattedPrice ?: "NotFound"
                }

                ultimatePlanId -> {
                    binding.txt1000CreditsPrice.text = it.oneTimePurchaseOfferDetails?.formattedPrice?:"NotFound"
                }
            }
        }
        // Shows the retry dialog when the list is empty or the base price label is still empty.
        // For example, if only the pro and ultimate products return, the base label stays empty
        // and the dialog appears.
        if (productDetailsResult?.productDetailsList?.size == 0 || binding.txt100CreditsPrice.text == "") {
            AlertDialog.Builder(this@PurchaseActivity)
                .setTitle("No Products Retrieved.")
                .setMessage("Failed to get purchase item price. Please check the network and try again.")
                .setPositiveButton("Retry") { _, _ -> connectToGooglePlay() }
                .setNegativeButton("Skip") { _, _ -> finish() }
                .setOnDismissListener {
                    finish()
                }
                .show()
        }

        // The button is wired only after the query, so taps before that point do nothing; taps
        // while productList is empty also do nothing.
        binding.btnContinue.setOnClickListener {
            if (productList.size > 0) {
                // Maps the pack index to an id and then looks the id up; for example, selectedPack
                // 3 maps to ultimatePlanId, and that entry's details are used.
                val item = productList.find { it.productId == getProductIdFromIndex(selectedPack) }!!

                Log.i("LOG15", "processPurchases: $item")
                val billingFlowParams = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(item)
                        .build()
                ).run {
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        this
                    ).build()
                }
                // The overlay is shown again after the flow is launched and is hidden by
                // purchasesUpdatedListener or by the server reply.
                billingClient?.launchBillingFlow(this@PurchaseActivity, billingFlowParams)
                binding.relLoading.visibility = View.VISIBLE
            }
        }


    }

    /**
     * Any index other than 1, 2 or 3 yields an empty id, which matches no product.
     */
    private fun getProductIdFromIndex(selectedPack: Int): String {
        return when (selectedPack) {
            1 -> basePlanId
            2 -> proPlanId
            3 -> ultimatePlanId
            else -> ""
        }
    }


    private fun setupViews() {
        // ImageDecoderDecoder lets Coil decode animated image formats, and the disk cache is
        // enabled so repeat visits reuse the decoded source.
        val imageLoader = Coil.imageLoader(binding.imageView.context)
        val request = ImageRequest.Builder(binding.imageView.context)
            .data(R.drawable.img_purchase_vid)
            .target(binding.imageView)
            .decoderFactory(ImageDecoderDecoder.Factory())
            .crossfade(false)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
        imageLoader.enqueue(request)

        // Underlines the whole text with span flags of 0.
        val ss1 = SpannableString("Privacy And Policy")
        ss1.setSpan(UnderlineSpan(), 0, ss1.length, 0) // set style
        binding.txtPrivacy.text = ss1

        val ss2 = SpannableString("Terms Of Service")
        ss2.setSpan(UnderlineSpan(), 0, ss2.length, 0) // set style
        binding.txtTerms.text = ss2

        // Each link opens through ACTION_VIEW in whatever app handles the URI.
        binding.txtTerms.setOnClickListener {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(termsOfServiceLink)
            )
            startActivity(i)
        }
        binding.txtPrivacy.setOnClickListener {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(privacyPolicyLink)
            )
            startActivity(i)
        }


        // Produces "PRO" in the primary color followed by " Features" in the text color.
        titleTextSetter(t1 = "PRO", t2 = " Features")

        binding.iconClose.setOnClickListener {
            finish()
        }


        // Purchase Options

        // Object Initializations for purchase option views
        binding.radioButtonWeekly.isChecked = false
        // The initial radio and background state matches the default selectedPack of 2, so the pro
        // card starts out selected.
        binding.radioButtonMonthly.isChecked = true
        binding.radioButtonYearly.isChecked = false

        // The selected card uses shape_border_selected_purchase_card, and the other two cards use
        // shape_border_selected.
        binding.const200Credit.background = ContextCompat.getDrawable(
            this, R.drawable.shape_border_selected_purchase_card
        )

        binding.const100Credit.background = ContextCompat.getDrawable(
            this, R.drawable.shape_border_selected
        )

        binding.const1000Credit.background = ContextCompat.getDrawable(
            this, R.drawable.shape_border_selected
        )



        // set option views on click listener
        binding.const100Credit.setOnClickListener {
            // Each card listener sets its own index, checks its own radio button and applies the
            // selected background to itself only, so exactly one card is highlighted at a time.
            selectedPack = 1
            binding.radioButtonWeekly.isChecked = true
            binding.radioButtonMonthly.isChecked = false
            binding.radioButtonYearly.isChecked = false


            binding.const100Credit.background = ContextCompat.getDrawable(
                this, R.drawable.shape_border_selected_purchase_card
            )

            binding.const200Credit.background = ContextCompat.getDrawable(
                this, R.drawable.shape_border_selected
            )

            binding.const1000Credit.background = ContextCompat.getDrawable(
                this, R.drawable.shape_border_selected
            )
        }
        binding.const200Credit.setOnClickListener {
            selectedPack = 2
            binding.radioButtonWeekly.isChecked = false
            binding.radioButtonMonthly.isChecked = true
            binding.radioButtonYearly.isChecked = false

            binding.const100Credit.background = ContextCompat.getDrawable(
                this, R.drawable.shape_border_selected
            )

            binding.const200Credit.background = ContextCompat.getDrawable(
                this, R.drawable.shape_border_selected_purchase_card
            )

            binding.const1000Credit.background = ContextCompat.getDrawable(
                this, R.drawable.shape_border_selected
            )
        }
        binding.const1000Credit.setOnClickListener {
            selectedPack = 3
            binding.radioButtonWeekly.isChecked = false
            binding.radioButtonMonthly.isChecked = false
            binding.radioButtonYearly.isChecked = true

            binding.const100Credit.background = ContextCompat.getDrawable(
                this, R.drawable.shape_border_selected
            )

            binding.const200Credit.background = ContextCompat.getDrawable(
                this, R.drawable.shape_border_selected
            )

            binding.const1000Credit.background = ContextCompat.getDrawable(
                this, R.drawable.shape_border_selected_purchase_card
            )
        }

    }

    /**
     * The parameters are shadowed by span copies of the same names. The first span replaces the
     * view's text, and the second is appended after it.
     */
    private fun titleTextSetter(t1: String, t2: String) {
        val txtBuilder = binding.txtMultiColor

        // The span covers the full string, and the EXCLUSIVE flags keep it from spreading onto
        // text inserted at its edges.
        val t1 = SpannableString(t1)
        t1.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.primaryColor)),
            0, t1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        txtBuilder.text = t1

        val t2 = SpannableString(t2)
        t2.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.textColor)),
            0, t2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        txtBuilder.append(t2)
    }


}

/**
 * The three product ids are top-level values shared by productIds, the when branches in
 * processPurchases and getProductIdFromIndex. Each one must match a product id that the billing
 * query can return.
 */
val basePlanId = "base_video_generator_credits"

val proPlanId = "pro_video_generator_credits"

val ultimatePlanId = "ultimate_video_generator_credits"
