/*
 * Lets the user pick one photo, or two for templates with a couple option, and start generating a
 * video from the chosen template. The template arrives as a parcelable extra and fills the title,
 * description and animated preview. A view pager holds a one-photo page and, when the template
 * allows it, a two-photo page. Each page's add and trash callbacks launch photo pickers or clear
 * selections, and every change reruns checkDisableButton, which sets isButtonEnabled from the
 * current page and its selection flags. Tapping try now rechecks credits and the remote config
 * before passing the photo URIs and template id to LoadingActivity.
 */
package com.ai.video.kissing.generator.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import coil.decode.ImageDecoderDecoder
import coil.load
import coil.request.CachePolicy
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.api.EffectModel
import com.ai.video.kissing.generator.api.GetHomeResponseModel
import com.ai.video.kissing.generator.api.Utils
import com.ai.video.kissing.generator.databinding.ActivityEffectSingleBinding
import com.ai.video.kissing.generator.local.Database
import com.ai.video.kissing.generator.local.DialogUtil
import com.ai.video.kissing.generator.ui.dialogs.NoCreditDialog
import com.ai.video.kissing.generator.ui.viewmodel.MainViewModel
import com.braratra.kissgen.ui.screens.ImageSelectorCoupleFragment
import com.braratra.kissgen.ui.screens.ImageSelectorSingleFragment

/**
 * Credits one generation needs, used both as the threshold in the try-now check and as the number
 * shown on screen: with 14 credits the no-credit dialog opens, with 15 it proceeds.
 */
const val CONSUMING_CREDITS = 15

class EffectSingleActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEffectSingleBinding
    /**
     * Scoped to this activity by the viewModels delegate, so it survives configuration changes.
     */
    private val viewModel: MainViewModel by viewModels()
    private var templateModel: EffectModel? = null
    /**
     * Stays null until getAppConfig reports success, so a failed or still pending request leaves
     * it null.
     */
    private var appConfigModel: GetHomeResponseModel? = null
    /**
     * Per-slot selection flags, which checkDisableButton reads together with isOnOnePic to decide
     * whether try now is enabled.
     */
    private var isSingleSelected = false
    private var isCouple1Selected = false
    private var isCouple2Selected = false
    private var isButtonEnabled = false
    /**
     * True while page 0, the one-photo page, is showing, and starts true to match the pager's
     * first page.
     */
    var isOnOnePic = true
    /**
     * Picker results are kept as strings because they travel as intent extras, and stay null while
     * the slot is empty or after it is trashed.
     */
    private var singleURI: String? = null
    private var couple1URI: String? = null
    private var couple2URI: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // The photo pages take this screen's callbacks, so after a configuration change or process
        // restore the fragment manager is handed this screen's own pages instead of empty copies.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                ImageSelectorSingleFragment::class.java.name -> fragmentSingle
                ImageSelectorCoupleFragment::class.java.name -> fragmentCouple
                else -> super.instantiate(classLoader, className)
            }
        }
        super.onCreate(savedInstanceState)
        binding = ActivityEffectSingleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extras = intent.extras
        // getParcelable gives null when the extra is missing, and each later read of templateModel
        // goes through a safe call.
        templateModel = extras?.getParcelable("template")
        // Appends the preset to the layout's existing text, so a layout text A with preset P
        // becomes "A P!".
        binding.txtDesc.text = binding.txtDesc.text.toString() + " " + templateModel?.preset + "!"
        binding.txtCreditsConsuming.text = CONSUMING_CREDITS.toString()
        binding.txtTitle.text = templateModel?.preset
        // Animated preview; ImageDecoder handles animated images on API 28+
        binding.slideshowView.load(templateModel?.sampleVideoUrlV2) {
            if (Build.VERSION.SDK_INT >= 28) {
                decoderFactory(ImageDecoderDecoder.Factory())
            }
            crossfade(false)
            diskCachePolicy(CachePolicy.ENABLED)
        }
        setupViews()
        getHomeConfig()

    }

    /**
     * Loads the remote config in the background, and only the try-now handler reads the result, so
     * taps made before it arrives see a null config and are not blocked.
     */
    private fun getHomeConfig() {
        viewModel.getAppConfig(this) { success, configModel ->
            if (success && configModel != null) {
                appConfigModel = configModel
            }
        }

    }


    private fun setupViews() {
        // A null template or a null hasCouple counts as false, which gives a one-page pager and
        // leaves the two-photo button's visibility unchanged.
        val isHasCouple = templateModel?.hasCouple == true
        if (isHasCouple) {
            binding.btnTwoPic.visibility = View.VISIBLE

        }
        binding.linPurchase.setOnClickListener {
            startActivity(Intent(this, PurchaseActivity::class.java))
        }

        binding.iconSettings.setOnClickListener {
            finish()
        }
        binding.btnTryNow.setOnClickListener {
            // Recomputes isButtonEnabled first so the check reflects the current page and
            // selections rather than a stale value.
            checkDisableButton()
            if (isButtonEnabled) {
                // Credits are read from local storage at tap time, and nothing here deducts them.
                val credits = Database.getUser(this).credits
                if (credits >= CONSUMING_CREDITS) {
                    // Only blocked when the config explicitly reports video generation as not working
                    if (appConfigModel?.homeConfig?.features?.videoWorking != false) {
                        // The one-photo page sends only imgFirst, while the couple page sends both
                        // photos as imgFirst and imgLast; finish() removes this screen so back
                        // from loading does not return here.
                        if (isOnOnePic) {
                            val intent = Intent(this, LoadingActivity::class.java)
                            intent.putExtra("imgFirst", singleURI)
                            intent.putExtra("templateId", templateModel?.id)
                            startActivity(intent)
                            finish()
                        } else {
                            val intent = Intent(this, LoadingActivity::class.java)
                            intent.putExtra("imgFirst", couple1URI)
                            intent.putExtra("imgLast", couple2URI)
                            intent.putExtra("templateId", templateModel?.id)
                            startActivity(intent)
                            finish()
                        }
                    } else {

                        // Any exception from showing the dialog is caught and logged so it does
                        // not propagate out of the click handler.
                        try {
                            DialogUtil.showNotWorkingDialog(this) {

                                Utils.sendEmail(this)

                            }
                        } catch (e: Exception) {
                            Log.i(
                                "LOG31",
                                "setupViews: ${e.localizedMessage}"
                            )
                        }
                    }
                } else {
                    try {
                        // The dialog gets the required and the current credits, and its click
                        // callback opens the purchase screen.
                        val noCreditDialog = NoCreditDialog(CONSUMING_CREDITS,
                            Database.getUser(this).credits,
                            // on click,
                            {
                                startActivity(Intent(this, PurchaseActivity::class.java))
                            })
                        noCreditDialog.show(supportFragmentManager, null)
                    } catch (E: Exception) {
                        try {
                            Log.i("LOG", "onResponse: ${E.message}")
                        } catch (e: Exception) {
                            Log.i("LOG", "onResponse: ${e.message}")
                        }
                    }
                }
            }
        }

        // The adapter gets the same page instances the fragment factory returns, so the callbacks
        // wired into them stay tied to this activity.
        binding.vpEffects.adapter =
            EffectPagerAdapter(supportFragmentManager, isHasCouple, fragmentSingle, fragmentCouple)

        binding.btnOnePic.setOnClickListener {
            binding.vpEffects.setCurrentItem(0, true)
        }

        binding.btnTwoPic.setOnClickListener {
            // Only reachable once the button was made visible for a couple template; ViewPager
            // clamps the index to its page count.
            binding.vpEffects.setCurrentItem(1, true)
        }

        binding.vpEffects.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Position 0 marks the one-photo mode and any other position is treated as the couple
            // page; the selected and unselected backgrounds and text colors swap between the two
            // buttons.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    isOnOnePic = true
                    // 0th page is open
                    binding.btnOnePic.background =
                        ContextCompat.getDrawable(
                            this@EffectSingleActivity,
                            R.drawable.shape_selected_item_bg
                        )
                    binding.btnTwoPic.background =
                        ContextCompat.getDrawable(
                            this@EffectSingleActivity,
                            R.drawable.shape_unselected_effect
                        )

                    binding.txtOnePic.setTextColor(
                        ContextCompat.getColor(
                            this@EffectSingleActivity,
                            R.color.white
                        )
                    )
                    binding.txtTwoPic.setTextColor(
                        ContextCompat.getColor(
                            this@EffectSingleActivity,
                            R.color.black50
                        )
                    )
                } else {
                    // 1st page is open
                    isOnOnePic = false

                    binding.btnTwoPic.background =
                        ContextCompat.getDrawable(
                            this@EffectSingleActivity,
                            R.drawable.shape_selected_item_bg
                        )
                    binding.btnOnePic.background =
                        ContextCompat.getDrawable(
                            this@EffectSingleActivity,
                            R.drawable.shape_unselected_effect
                        )

                    binding.txtTwoPic.setTextColor(
                        ContextCompat.getColor(
                            this@EffectSingleActivity,
                            R.color.white
                        )
                    )
                    binding.txtOnePic.setTextColor(
                        ContextCompat.getColor(
                            this@EffectSingleActivity,
                            R.color.black50
                        )
                    )
                }
                // Reruns the enable check for the new page: if a single photo was chosen and the
                // user moves to the couple page with only its first photo set, try now becomes
                // disabled.
                checkDisableButton()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }


    // Register ActivityResultLauncher
    var pickMediaSingle: ActivityResultLauncher<PickVisualMediaRequest>? =
        registerForActivityResult(PickVisualMedia()) { uri ->
            if (uri != null) {
                // A null uri means the picker closed without a choice, and the previous selection
                // and flags then stay as they were. Registration happens in the field initializer,
                // during construction, which the Activity Result API requires before the activity
                // starts.
                isSingleSelected = true
                singleURI = uri.toString()
                Log.d("LOG18", "Selected URI: $uri")
                fragmentSingle.userSelectedImage(uri.toString())
            } else {
                Log.d("LOG18", "No media selected")
            }
            // Runs whether or not a photo was picked, which keeps the button in step with the
            // flags.
            checkDisableButton()

        }

    // Register ActivityResultLauncher
    var pickMediaCouple1: ActivityResultLauncher<PickVisualMediaRequest>? =
        registerForActivityResult(PickVisualMedia()) { uri ->
            if (uri != null) {
                // Same flow as the single picker but for the first couple slot, and each slot has
                // its own launcher so results land in the right fields.
                isCouple1Selected = true
                couple1URI = uri.toString()
                Log.d("LOG18", "Selected URI: $uri")
                fragmentCouple.userSelected1Image(uri.toString())
            } else {
                Log.d("LOG18", "No media selected")
            }
            checkDisableButton()

        }

    // Register ActivityResultLauncher
    var pickMediaCouple2: ActivityResultLauncher<PickVisualMediaRequest>? =
        registerForActivityResult(PickVisualMedia()) { uri ->
            if (uri != null) {
                // Second couple slot; try now on the couple page needs both this slot and the
                // first one set.
                isCouple2Selected = true
                couple2URI = uri.toString()
                Log.d("LOG18", "Selected URI: $uri")
                fragmentCouple.userSelected2Image(uri.toString())
            } else {
                Log.d("LOG18", "No media selected")
            }
            checkDisableButton()

        }

    /**
     * Built at construction, so the launchers above already exist when its add callback runs. The
     * second callback clears the slot, calls userTrashedImage on the object it receives and
     * rechecks the button.
     */
    val fragmentSingle = ImageSelectorSingleFragment(
        {
            pickMediaSingle?.launch(
                PickVisualMediaRequest(
                    PickVisualMedia.ImageOnly
                )
            )
        },
        {
            singleURI = null
            isSingleSelected = false
            it.userTrashedImage()
            checkDisableButton()

        },
    )

    /**
     * Four callbacks in order: add first photo, trash first, add second, trash second; each trash
     * clears only its own URI and flag.
     */
    val fragmentCouple = ImageSelectorCoupleFragment(
        {
            //couple 1 addImage
            pickMediaCouple1?.launch(
                PickVisualMediaRequest(
                    PickVisualMedia.ImageOnly
                )
            )

        }, {
            // couple 1 trashImage
            couple1URI = null
            isCouple1Selected = false
            it.userTrashed1Image()
            checkDisableButton()

        }, {
            //couple 2 addImage
            pickMediaCouple2?.launch(
                PickVisualMediaRequest(
                    PickVisualMedia.ImageOnly
                )
            )

        }, {
            // couple 2 trash image
            couple2URI = null
            isCouple2Selected = false
            it.userTrashed2Image()
            checkDisableButton()


        },
    )

    /**
     * Enabled means a single photo is set on page 0, or both couple photos are set on the couple
     * page, and selections on the page not showing are ignored. The method updates isButtonEnabled
     * and the try-now background together.
     */
    private fun checkDisableButton() {
        if (isOnOnePic) {
            if (isSingleSelected) {
                isButtonEnabled = true
                binding.btnTryNow.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_purchase_btn)
            } else {
                isButtonEnabled = false
                binding.btnTryNow.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_disable_btn)
            }
        } else {
            if (isCouple1Selected && isCouple2Selected) {
                isButtonEnabled = true
                binding.btnTryNow.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_purchase_btn)
            } else {
                isButtonEnabled = false
                binding.btnTryNow.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_disable_btn)
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Reread on every resume so the header shows the new balance after returning from the
        // purchase screen.
        val user = Database.getUser(this)

        binding.txtCreditHeader.text = user.credits.toString()
    }


    /**
     * Returns pages handed in from outside rather than creating them. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the other stays
     * started.
     */
    inner class EffectPagerAdapter(
        fragmentManager: FragmentManager,
        val hasCouple: Boolean,
        val fragmentSingle: Fragment,
        val fragmentCouple: Fragment
    ) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {

            return if (hasCouple) 2 else 1
        }

        /**
         * Positions beyond 1 fall back to the single page, and because the count is at most 2 the
         * pager only asks for 0 and 1.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> fragmentSingle
                1 -> fragmentCouple
                else -> fragmentSingle
            }
        }
    }
}
