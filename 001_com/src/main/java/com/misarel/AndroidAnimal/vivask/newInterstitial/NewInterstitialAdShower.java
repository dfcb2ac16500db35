/*
 * Decides whether an ad unit holds an MRAID-two creative or a templated new-interstitial creative,
 * and shows such units. Showing records the unit, runs the parent MRAID show, and registers a
 * broadcast receiver when the listener is a NewInterstitialAdListener. It then sends a "vopen"
 * tracking point carrying the slot's show count and launches the ad activity. canShow and
 * isNewInterstitialUnit add the same creative test to the inherited MRAID checks; show does not
 * repeat that test.
 */
package com.misarel.AndroidAnimal.vivask.newInterstitial;

import android.os.Bundle;

import com.misarel.AndroidAnimal.vivask.VivaskSdk;
import com.misarel.AndroidAnimal.vivask.base.common.AdActivity;
import com.misarel.AndroidAnimal.vivask.base.common.AdController;
import com.misarel.AndroidAnimal.vivask.base.common.AdPointTracker;
import com.misarel.AndroidAnimal.vivask.base.common.AdShowRecorder;
import com.misarel.AndroidAnimal.vivask.base.common.CreativeType;
import com.misarel.AndroidAnimal.vivask.base.common.TransparentAdActivity;
import com.misarel.AndroidAnimal.vivask.base.models.BaseAdUnit;
import com.misarel.AndroidAnimal.vivask.base.models.rtb.MaterialMeta;
import com.misarel.AndroidAnimal.vivask.base.mta.PointEntityHecz;
import com.misarel.AndroidAnimal.vivask.mraid.MraidAdShower;

import java.util.Map;

public class NewInterstitialAdShower extends MraidAdShower {
    protected NewInterstitialAdShower(AdController adController) {
        super(adController);
    }

    private static boolean isMraidTwoCreative(MaterialMeta materialMeta) {
        return materialMeta.creative_type.intValue() == CreativeType.CreativeTypeMRAIDTWO.getValue();
    }

    private static boolean isNewInterstitialTemplate(MaterialMeta materialMeta) {
        // A new-interstitial creative qualifies only with a nonzero template id, so a template id
        // of 0 is rejected.
        return materialMeta.creative_type.intValue() == CreativeType.CreativeTypeNewInterstitial.getValue() && materialMeta.template_id.intValue() != 0;
    }

    /**
     * Both the inherited MRAID-unit check and the creative test must pass; for example, an
     * MRAID-two creative qualifies whatever its template id is.
     */
    public static boolean isNewInterstitialUnit(BaseAdUnit adUnit) {
        boolean isMraidUnit = isMraidAdUnit(adUnit);
        MaterialMeta materialMeta = adUnit.getMaterial();
        boolean isSupportedCreative = isMraidTwoCreative(materialMeta) || isNewInterstitialTemplate(materialMeta);
        return isMraidUnit && isSupportedCreative;
    }

    @Override
    protected void attachController(AdController controller) {
        super.attachController(controller);
    }

    @Override
    public void show(BaseAdUnit adUnit, Bundle intentExtras) {
        AdShowRecorder.recordAdUnit(adUnit);
        super.show(adUnit, intentExtras);
        // With any other listener type no receiver is registered, so this listener-specific
        // broadcast handling does not happen.
        if (this.adListener instanceof NewInterstitialAdListener) {
            NewInterstitialAdBroadcastReceiver newInterstitialAdBroadcastReceiver = new NewInterstitialAdBroadcastReceiver(adUnit, (NewInterstitialAdListener) this.adListener, adUnit.getUuid());
            newInterstitialAdBroadcastReceiver.register(newInterstitialAdBroadcastReceiver);
        }
        // Label handed to the activity launch; only ad type 6 with an MRAID-two creative turns it
        // into "mraid_two", and every other case keeps "new_interstitial".
        String str = "new_interstitial";
        if (adUnit.getAd_type() == 6) {
            if (adUnit.getCreativeType() == CreativeType.CreativeTypeMRAIDTWO.getValue()) {
                str = "mraid_two";
            } else {
                CreativeType.CreativeTypeNewInterstitial.getValue();
                str = "new_interstitial";
            }
        }
        final String adslot_id = adUnit.getAdslot_id();
        // The callback writes the slot's show count as it stands before this show, then increments
        // it; if the point is not a PointEntityHecz or has no options, the count is not
        // incremented.
        AdPointTracker.sendPoint("vopen", null, adUnit, null, null, obj -> {
            if (!(obj instanceof PointEntityHecz)) {
                return;
            }
            Map<String, String> options = ((PointEntityHecz) obj).getOptions();
            if (options == null) {
                return;
            }
            options.put("show_count", String.valueOf(AdShowRecorder.getShowCount(adslot_id)));
            AdShowRecorder.incrementShowCount(adslot_id);
        });
        Class<?> activityClass = AdActivity.class;
        // A theme_data of 1 or a template type of 1 switches to the transparent activity;
        // otherwise the plain AdActivity is used.
        if (adUnit.getMaterial().theme_data.intValue() == 1 || adUnit.getTemplateType() == 1) {
            activityClass = TransparentAdActivity.class;
        }
        AdActivity.launch(VivaskSdk.getContext(), activityClass, adUnit.getUuid(), intentExtras, str);
    }

    @Override
    public boolean canShow(BaseAdUnit adUnit) {
        boolean superCanShow = super.canShow(adUnit);
        MaterialMeta materialMeta = adUnit.getMaterial();
        boolean isSupportedCreative = isMraidTwoCreative(materialMeta) || isNewInterstitialTemplate(materialMeta);
        return superCanShow && isSupportedCreative;
    }
}
