/*
 * Round-trips the app's parcelable API models through one Parcel and checks that they read back
 * equal. Each EffectModel is written twice, once inside an Intent's extras and once directly,
 * followed by the home response and the template group. Reading follows the same order. A
 * dataAvail of zero at the end shows that each reader consumed exactly what its writer wrote.
 */
package com.ai.video.kissing.generator.api

import android.content.Intent
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelablesTest {

    @Test
    fun parcelables() {
        // The last argument takes the values true, false and null, so every state of the nullable
        // flag is round-tripped; the id differs for each model.
        val effects = listOf(true, false, null).map { EffectModel("Kiss", "v.mp4", "t.png", "v2.gif", "effect-$it", it) }
        val home = GetHomeResponseModel(true, HomeConfigModel(FeatureModel(false), ConfigImageModel()))
        val group = TemplateGroupModel(listOf(
            TemplateModel("t1", "Hug", true, false, "c1", "u1", "l1", "p1"),
            TemplateModel("t2", "Kiss", false, true, "c2", "u2", "l2", "p2")
        ))

        // EffectModel travels between screens as the extra "template", inside a parcelled Bundle.
        val parcel = Parcel.obtain()
        for (e in effects) {
            Intent().putExtra("template", e).writeToParcel(parcel, 0)
            e.writeToParcel(parcel, 0)
        }
        home.writeToParcel(parcel, 0)
        group.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        for (e in effects) {
            // The extras class loader is set before the extra is read, so the Bundle can find
            // EffectModel when it unparcels the value.
            val intent = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(EffectModel::class.java.classLoader) }
            assertEquals(e, intent.extras!!.getParcelable<EffectModel>("template"))
            assertEquals(e, EffectModel.CREATOR.createFromParcel(parcel))
        }
        val homeBack = GetHomeResponseModel.CREATOR.createFromParcel(parcel)
        assertEquals(home.success, homeBack.success)
        assertEquals(home.homeConfig.features, homeBack.homeConfig.features)
        assertNotNull(homeBack.homeConfig.icons)
        assertEquals(group, TemplateGroupModel.CREATOR.createFromParcel(parcel))
        assertEquals(0, parcel.dataAvail())
        parcel.recycle()
    }
}
