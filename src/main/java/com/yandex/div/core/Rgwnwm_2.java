/*
 * DivTooltipRestrictor whose every method forwards its arguments, plus this instance where the
 * helper needs it, to static helpers on vUG1DsKP2QCr5_2. It returns their results unchanged, so
 * the tooltip policy lives entirely in those helpers.
 */
package com.yandex.div.core;

import android.view.View;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivTooltip;

public final class Rgwnwm_2 implements DivTooltipRestrictor {

    @Override
    public final boolean canShowTooltip(View view, DivTooltip divTooltip) {
        return vUG1DsKP2QCr5_2.oRI2G(view, divTooltip);
    }

    /**
     * The callback comes from the helper rather than from state kept here, since the class has no
     * fields.
     */
    @Override
    public DivTooltipShownCallback getTooltipShownCallback() {
        return vUG1DsKP2QCr5_2.sVLrRJf2PQMKOoN5h7(this);
    }

    @Override
    public boolean canShowTooltip(final Div2View div2View, final View view, final DivTooltip divTooltip) {
        return vUG1DsKP2QCr5_2.lkWpEKxNah(this, div2View, view, divTooltip);
    }

    @Override
    public boolean canShowTooltip(final Div2View div2View, final View view, final DivTooltip divTooltip, final boolean b) {
        return vUG1DsKP2QCr5_2.PJjwKW6dLMCI2JRu(this, div2View, view, divTooltip, b);
    }
}
