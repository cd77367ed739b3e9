/*
 * Stand-in for RongCloud IMKit's RongExtensionManager (the messaging service's UI kit, which no registry
 * serves): the extension modules whose plugins the input bar shows; the app swaps the default one for its own.
 */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();

    private RongExtensionManager() {
        init();
    }

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    void init() {
        modules.clear();
        modules.add(new DefaultExtensionModule());
    }

    public List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }

    public void registerExtensionModule(IExtensionModule module) {
        modules.add(module);
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }
}
