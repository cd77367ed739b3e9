/*
 * Stand-in for RongCloud IMKit's IExtensionModule (the messaging service's UI kit, which no registry serves):
 * a source of the plugins on a conversation's input bar.
 */
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
