// Stands in for the registry that DeepLinkDispatch's processor generates for app.deeplink.AppDeepLinkModule
// (the code names it deeplink.DeepLinkModuleImpl): it lists the classes holding @DeepLink elements in that
// module, whose templates BaseRegistry reads at run time.
package deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DeepLinkModuleImpl extends BaseRegistry {
    public DeepLinkModuleImpl() {
        super("com.fendelix.lite.module.deeplink.DeepLinkManager");
    }
}
