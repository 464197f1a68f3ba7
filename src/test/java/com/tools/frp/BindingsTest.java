/*
 * Inflates every generated view binding under the app theme in Robolectric, checking that each
 * layout holds the views its binding expects. It then checks the error a binding gives when a
 * required view is gone. Bindings inflated with a parent and false take the parent's layout params
 * without being added; only the content binding is attached.
 */
package com.tools.frp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tools.frp.databinding.ConfigurationItemLayoutBinding;
import com.tools.frp.databinding.DeviceItemLayoutBinding;
import com.tools.frp.databinding.FrpAddConfigDialogBinding;
import com.tools.frp.databinding.FrpConfigDiffLayoutBinding;
import com.tools.frp.databinding.FrpConfigItemLayoutBinding;
import com.tools.frp.databinding.FrpContentLayoutBinding;
import com.tools.frp.databinding.FrpVersionItemViewBinding;
import com.tools.frp.databinding.InsertFileBottomSheetItemViewBinding;
import com.tools.frp.databinding.InsertFileBottomSheetLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Inflation takes its theme from this context, so every binding below is inflated under
     * AppTheme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);
    /**
     * A real ViewGroup is needed by the inflate calls that take a parent, and the content binding
     * attaches to it.
     */
    private final ViewGroup parent = new FrameLayout(context);

    @Test
    public void eachBindingInflatesItsLayoutWithTheAppTheme() {
        // Each inflate throws unless every view it binds is in the layout, of its class; the
        // Material widgets among them need the MaterialComponents theme.
        ConfigurationItemLayoutBinding.inflate(inflater, parent, false);
        DeviceItemLayoutBinding.inflate(inflater, parent, false);
        FrpAddConfigDialogBinding.inflate(inflater);
        FrpConfigDiffLayoutBinding.inflate(inflater);
        FrpConfigItemLayoutBinding.inflate(inflater);
        FrpVersionItemViewBinding.inflate(inflater, parent, false);
        InsertFileBottomSheetItemViewBinding.inflate(inflater, parent, false);
        InsertFileBottomSheetLayoutBinding.inflate(inflater, parent, false);
        FrpContentLayoutBinding content = FrpContentLayoutBinding.inflate(inflater, parent, true);
        // With attach set to true the root is added to parent, here as its first child.
        assertEquals(content.getRoot(), parent.getChildAt(0));
    }

    @Test
    public void bindNamesTheMissingView() {
        FrpContentLayoutBinding content = FrpContentLayoutBinding.inflate(inflater, parent, false);
        // Taking secondText out of the inflated tree makes bind's lookup for that view fail.
        content.getRoot().removeView(content.secondText);
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> FrpContentLayoutBinding.bind(content.getRoot()));
        // The message holds the full resource name of secondText's id, so a failure shows which
        // view is missing.
        assertEquals("Missing required view with ID: com.tools.frp:id/Q", e.getMessage());
    }
}
