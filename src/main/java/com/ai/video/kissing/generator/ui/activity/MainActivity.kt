/*
 * Hosts a three-page swipe pager kept in step with a bottom navigation bar, connects to Google
 * Play Billing to query in-app product details, and on each resume either signs the user up or
 * refreshes their info. onCreate builds the pager and starts the billing connection once, while
 * onResume drives the account path. Failures on that path are retried through retryWhileResumed,
 * holding one shared job. Page changes and bar taps each update the other, and the bar's listener
 * is detached during pager-driven updates so the two do not echo back and forth. Purchase results
 * arrive through one listener that logs tokens or shows a toast per response code.
 */
package com.ai.video.kissing.generator.ui.activity

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.databinding.ActivityMainBinding
import com.ai.video.kissing.generator.local.Database
import com.ai.video.kissing.generator.ui.fragment.ExploreFragment
import com.ai.video.kissing.generator.ui.fragment.HistoryFragment
import com.ai.video.kissing.generator.ui.fragment.HomeFragment
import com.ai.video.kissing.generator.ui.viewmodel.MainViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    private val viewModel: MainViewModel by viewModels()
    private var billingClient: BillingClient? = null
    /**
     * Product ids queried as in-app products once billing setup reports OK, in the order listed
     * here.
     */
    private var productIds = listOf(
        basePlanId,
        proPlanId,
        ultimatePlanId
    )
    /**
     * Maps pager positions onto the fragments list, which setupViews passes in the order home,
     * history, explore; getCount fixes three pages, so the list must hold at least three entries.
     */
    inner class MyViewPagerAdapter(fm: FragmentManager, val fragments: List<Fragment>) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return 3
        }

        // Page 0 is Explore, page 1 is Home (generate), page 2 is History
        override fun getItem(position: Int): Fragment {
            // Example: position 0 gives fragments[2], position 1 gives fragments[0], and any other
            // position, including 2, gives fragments[1].
            return when (position) {
                0 -> fragments[2]
                1 -> fragments[0]
                else -> fragments[1]
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.logEvent("Hello_World", null)

        viewModel.getRandomPrompt(this)

        connectToGooglePlay()

        setupViews()
    }
    private fun setupViews() {
        // Selecting generate here matches page 1, which the pager opens at below; no item listener
        // is attached yet, so this cannot move the pager.
        binding.bottomNav.selectedItemId = R.id.bottomBar_generate
        // After a recreation the pager shows the pages the fragment manager restored, so those
        // are the ones updated here.
        val restored = supportFragmentManager.fragments
        val homeFragment = restored.filterIsInstance<HomeFragment>().firstOrNull() ?: HomeFragment()
        val historyFragment = restored.filterIsInstance<HistoryFragment>().firstOrNull() ?: HistoryFragment()
        val exploreFragment = restored.filterIsInstance<ExploreFragment>().firstOrNull() ?: ExploreFragment()
        // getItem's indices depend on this home, history, explore order; reordering the list
        // changes which fragment each page shows.
        val fragments = listOf(homeFragment, historyFragment, exploreFragment)

        binding.vp.adapter = MyViewPagerAdapter(supportFragmentManager, fragments)
        // Jumps without animation to page 1, the home page, so the pager agrees with the bar item
        // selected above.
        binding.vp.setCurrentItem(1, false)
        // onPageSelected runs both for swipes and for moves started by bar taps; each branch
        // refreshes the fragment now shown before syncing the bar.
        binding.vp.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Detach the listener while syncing the bottom bar so it doesn't move the pager again
                when (position) {
                    0 -> {

                        exploreFragment.updateScreen()
                        binding.bottomNav.setOnItemSelectedListener(null)
                        binding.bottomNav.selectedItemId = R.id.bottomBar_explore
                        // Reattaching restores tap handling; without the detach, setting
                        // selectedItemId would fire the tap listener, which would call
                        // setCurrentItem again for the page already shown.
                        bottomNavItemListener()
                    }
                    1 -> {
                        homeFragment.updateScreen()
                        binding.bottomNav.setOnItemSelectedListener(null)
                        binding.bottomNav.selectedItemId = R.id.bottomBar_generate
                        bottomNavItemListener()
                    }
                    else -> {

                        historyFragment.updateScreen()
                        binding.bottomNav.setOnItemSelectedListener(null)
                        binding.bottomNav.selectedItemId = R.id.bottomBar_history
                        bottomNavItemListener()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        bottomNavItemListener()
    }
    /**
     * Installs the tap handler: each known item scrolls the pager with animation to its page
     * (explore 0, generate 1, history 2). Returning true marks the tapped item as selected, even
     * for an id matching none of the branches, which leaves the pager where it is.
     */
    fun bottomNavItemListener() {
        binding.bottomNav.setOnItemSelectedListener {
            if (it.itemId == R.id.bottomBar_generate) {
                binding.vp.setCurrentItem(1, true)
            } else if(it.itemId == R.id.bottomBar_explore) {
                binding.vp.setCurrentItem(0, true)
            } else if(it.itemId == R.id.bottomBar_history) {
                binding.vp.setCurrentItem(2, true)
            }
            true
        }
    }

    /**
     * Builds a new client on every call, replacing the field, then starts connecting; on OK setup,
     * product details are queried in lifecycleScope. A disconnect calls this method again at once,
     * building and connecting a fresh client.
     */
    private fun connectToGooglePlay() {

        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        billingClient?.run {

            startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Non-OK setup results are ignored: nothing is logged and no query is made.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        Log.i("LOG255", "onBillingSetupFinished: ${billingResult.responseCode}")
                        lifecycleScope.launch {
                            processPurchases()
                        }
                    }
                }

                override fun onBillingServiceDisconnected() {
                    connectToGooglePlay()
                }
            })
        }
    }

    /**
     * Chooses the path by whether the stored user has an id: no id means sign up, otherwise fetch
     * the current user's info. Each retry calls this method again and re-reads the stored user, so
     * the path is chosen afresh on every attempt.
     */
    private fun signUpUser() {
        if (Database.getUser(this).id == null) {
            viewModel.signUpUser(this) { isSuccess, message ->
                if (!isSuccess) {
                    // A failed sign-up tries again, repeating until a call succeeds.
                    retrySignUp()
                }
                Log.i("LOG11","signUpUser: $isSuccess || $message")
            }
        } else {
            viewModel.getMeInfo(this) { isSuccess, _ ->
                if (!isSuccess) {
                    retrySignUp()
                }
            }
        }
    }

    /**
     * Holds the pending retry so that a new failure cancels the earlier one instead of stacking
     * timers.
     */
    private var signUpRetry: Job? = null

    private fun retrySignUp() {
        // Example: a failure at 0 s schedules a try at 5 s; if the activity is paused at 5 s that
        // try is skipped, and the next onResume calls signUpUser directly.
        signUpRetry = retryWhileResumed(signUpRetry) { signUpUser() }
    }

    /**
     * Runs on every resume, not only the first, so returning to the screen re-checks the account
     * even after an earlier call succeeded.
     */
    override fun onResume() {
        super.onResume()
        signUpUser()
    }

    /**
     * Builds one in-app product entry per id, queries their details on the IO dispatcher and logs
     * the list and its size.
     */
    suspend fun processPurchases() {
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        for (product in productIds) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        }
        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(productList)

        // queryProductDetails is the billing library's suspend extension; the safe call makes the
        // result null when the client field is null, and the logs then print null.
        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient?.queryProductDetails(params.build())
        }
        Log.i("LOG255", "processPurchases: ${productDetailsResult?.productDetailsList}")
        Log.i("LOG255", "processPurchases: ${productDetailsResult?.productDetailsList?.size}")
        productDetailsResult?.productDetailsList?.let { productDetailsList ->
            for (productDetails in productDetailsList) {

            }
        }
    }

    /**
     * Initialized during construction, so it is already set when onCreate hands it to the builder.
     * Only an OK code with a non-null list logs tokens; each other code maps to a toast, or to
     * nothing for feature-not-supported and billing-unavailable.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        Log.i("LOG21", "check: ${billingResult.debugMessage}")
        Log.i("LOG21", "check: ${billingResult.responseCode}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            purchases != null
        ) {
            // Logs the first token on its own, then the loop logs every token, the first included.
            Log.i("LOG33","Purchase ok:  ${purchases.first().purchaseToken}")
            for (it in purchases) {
                Log.i("LOG45","PURCHASE TOKEN: ${it.purchaseToken}")
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Toast.makeText(
                this@MainActivity, "You already owned this product.",
                Toast.LENGTH_SHORT
            ).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED
            || billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
        ) {
            // Nothing is shown to the user for these codes.
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(
                this@MainActivity, "You have canceled the purchase.",
                Toast.LENGTH_SHORT
            ).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            Toast.makeText(this@MainActivity, "Dev error", Toast.LENGTH_SHORT).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            Toast.makeText(
                this@MainActivity,
                "Item is currently unavailable.",
                Toast.LENGTH_SHORT
            ).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            Toast.makeText(
                this@MainActivity,
                "Service disconnected during purchase, please try again.",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(this@MainActivity, "Unknown error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows a confirm dialog in which only the button labelled yes, registered as the negative
     * button, calls through to the default back handling; the No button only dismisses the dialog.
     * If building or showing the dialog throws, back handling proceeds directly.
     */
    override fun onBackPressed() {
        try {
            AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit Video Generator app?")
                .setTitle("Quit")
                .setPositiveButton("No") { dialog, which ->
                }
                .setNegativeButton("yes") { dialog, which ->
                    super.onBackPressed()
                }
                .show()
        } catch (e: Exception) {
            super.onBackPressed()
        }
    }

}
