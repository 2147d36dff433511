/*
 * Checks the wallet screen's two view bindings, one under the host package and one under
 * in.glg.tajrummy. HomeActivity's binding and a freshly inflated tajrummy binding must each expose
 * 99 non-null instance fields, and the binding root must be the first child of content. Binding a
 * tree that lacks a required id must fail with the same message from both classes.
 */
package in.glg.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletScreenTest {

    private static void assertAllFieldsSet(Object binding) throws Exception {
        int count = 0;
        // getFields returns public fields, inherited ones included; statics are skipped so only
        // view references are checked and counted.
        for (Field f : binding.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                assertNotNull(f.getName(), f.get(binding));
                count++;
            }
        }
        // The exact count pins the field set: adding or removing a bound view in the layout fails
        // this assertion.
        assertEquals(99, count);
    }

    @Test
    public void homeShowsTheWalletAndBothAppsBindIt() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertAllFieldsSet(home.binding);
        assertSame(home.binding.getRoot(), ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));

        LayoutInflater inflater = home.getLayoutInflater();
        assertAllFieldsSet(in.glg.tajrummy.databinding.FragmentWalletBinding.inflate(inflater));
    }

    @Test
    public void bindingATreeWithoutAnIdNamesIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.getLayoutInflater().inflate(R.layout.fragment_wallet, null, false);
        View pager = root.findViewById(R.id.withdarw_viewpager);
        ((ViewGroup) pager.getParent()).removeView(pager);
        // Both binding classes must give this exact message, naming the id with the host package.
        String expected = "Missing required view with ID: in.glg.container:id/withdarw_viewpager";
        try {
            in.glg.container.databinding.FragmentWalletBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals(expected, e.getMessage());
        }
        try {
            in.glg.tajrummy.databinding.FragmentWalletBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals(expected, e.getMessage());
        }
    }
}
