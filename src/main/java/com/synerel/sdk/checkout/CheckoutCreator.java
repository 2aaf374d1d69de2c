/*
 * Registry for the checkout module's three collaborators: the manager for network requests, the
 * controller for login-gated actions and the flow for screen navigation. Every static getter and
 * setter forwards to one shared instance and its SDKBaseCreator base. The three overrides below
 * give the base its default objects, and the setters hand it caller-supplied replacements. It also
 * builds the checkout page fragment and the address list adapter through the SDK's shared fragment
 * and adapter factories.
 */
package com.synerel.sdk.checkout;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.synerel.sdk.cart.ui.adapter.CartAdapterCreator;
import com.synerel.sdk.checkout.control.CheckoutController;
import com.synerel.sdk.checkout.control.CheckoutFlow;
import com.synerel.sdk.checkout.control.CheckoutManager;
import com.synerel.sdk.checkout.ui.CheckoutAddressListAdapter;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.custom.SDKBaseCreator;

public class CheckoutCreator extends SDKBaseCreator<CheckoutManager, CheckoutController, CheckoutFlow>
{
    /**
     * Created eagerly at class load, so the static accessors never see a null instance.
     */
    private static CheckoutCreator sInstance = new CheckoutCreator();

    public final static CheckoutManager getCheckoutManager()
    {
        return sInstance.getManager();
    }

    public static void setCheckoutManager(CheckoutManager manager)
    {
        // Hands a host-supplied manager subclass to the base; the controller and flow setters
        // below work the same way.
        sInstance.setCustomManager(manager);
    }

    public final static CheckoutController getCheckoutController()
    {
        return sInstance.getController();
    }

    public static void setCheckoutController(CheckoutController controller)
    {
        sInstance.setCustomController(controller);
    }

    public final static CheckoutFlow getCheckoutFlow()
    {
        return sInstance.getFlow();
    }

    public static void setCheckoutFlow(CheckoutFlow flow)
    {
        sInstance.setCustomFlow(flow);
    }

    /**
     * 获取结算页Fragment
     *
     * @return
     */
    public static Fragment getCheckoutMainFragment()
    {
        // Looked up by type in FragmentCreator; this class keeps no reference to the returned
        // fragment.
        return FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_NewCheckoutMainFragment);
    }

    /**
     * 获取订单地址列表
     *
     * @param context
     *
     * @return
     */
    public static CheckoutAddressListAdapter getCheckoutAddressListAdapter(Context context)
    {
        // Built through the cart module's adapter creator; the cast throws ClassCastException if
        // the adapter made for this type is not a CheckoutAddressListAdapter.
        return (CheckoutAddressListAdapter) CartAdapterCreator.getInstance().createAdapter(context,
                ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_CHECKOUT_ADDRESS_LIST);
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    // Protected Method                       ||
    // ///////////////////////////////////////

    /**
     * 构造默认Manager
     * @return
     */
    @Override
    protected CheckoutManager createDefaultManager()
    {
        // The class lock only serialises construction; each call still returns a new
        // CheckoutManager, and the controller and flow factories below do the same.
        synchronized (CheckoutCreator.class)
        {
            return new CheckoutManager();
        }
    }

    /**
     * 构造默认Controller
     * @return
     */
    @Override
    protected CheckoutController createDefaultController()
    {

        synchronized (CheckoutCreator.class)
        {
            return new CheckoutController();
        }
    }

    /**
     * 构造默认Flow
     * @return
     */
    @Override
    protected CheckoutFlow createDefaultFlow()
    {

        synchronized (CheckoutCreator.class)
        {
            return new CheckoutFlow();
        }
    }
}
