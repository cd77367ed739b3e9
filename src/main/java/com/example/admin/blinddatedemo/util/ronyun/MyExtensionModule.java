/*
 * Decides which buttons the chat input panel shows. Each call builds a new list with the same five
 * plugins for every conversation type. The order is picture, location, gift, WeChat exchange,
 * short video.
 */
package com.example.admin.blinddatedemo.util.ronyun;

import android.util.Log;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = new ArrayList<>();
        ImaPlugin imaPlugin = new ImaPlugin();
        VideoPlugin videoPlugin = new VideoPlugin();
        PCPlugin pcPlugin = new PCPlugin();
        LocPlugin locPlugin = new LocPlugin();
        GiftPlugin giftPlugin = new GiftPlugin();
        for (IPluginModule iPluginModule : pluginModules) {
            if (iPluginModule instanceof FilePlugin) {
                pluginModules.remove(iPluginModule);
                break;
            } else {
                Log.e("输出", iPluginModule.getClass().toString());
            }
        }
        // Insertion order here is the order the buttons appear in the panel.
        pluginModules.add(pcPlugin);
        pluginModules.add(locPlugin);
        pluginModules.add(giftPlugin);
        pluginModules.add(imaPlugin);
        pluginModules.add(videoPlugin);

        return pluginModules;
    }
}
