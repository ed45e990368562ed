/*
 * Fills MainActivity's two injected fields from providers. injectMembers pulls one value from each
 * provider and passes it to the static setters, which assign the fields directly.
 */
package com.beldalia.tooclechat;

import com.beldalia.tooclechat.repository.ChatRepository;
import com.beldalia.tooclechat.repository.PushUnreadMessageSync;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector {
    private final Provider chatRepositoryProvider;
    private final Provider pushUnreadMessageSyncProvider;

    /**
     * Untyped bridge for the MembersInjector interface; an argument that is not a MainActivity
     * throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((MainActivity) instance);
    }

    private MainActivity_MembersInjector(Provider chatRepositoryProvider, Provider pushUnreadMessageSyncProvider) {
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.pushUnreadMessageSyncProvider = pushUnreadMessageSyncProvider;
    }

    /**
     * The chat repository is set before the push unread sync. Each call asks its provider again,
     * so what repeated calls yield depends on the provider.
     */
    public void injectMembers(MainActivity instance) {
        injectChatRepository(instance, (ChatRepository) this.chatRepositoryProvider.get());
        injectPushUnreadMessageSync(instance, (PushUnreadMessageSync) this.pushUnreadMessageSyncProvider.get());
    }

    public static MembersInjector create(Provider chatRepositoryProvider, Provider pushUnreadMessageSyncProvider) {
        return new MainActivity_MembersInjector(chatRepositoryProvider, pushUnreadMessageSyncProvider);
    }

    /**
     * Static, so other injection code can set the field without an injector instance; this
     * requires the field to be non-private within the package.
     */
    public static void injectChatRepository(MainActivity instance, ChatRepository chatRepository) {
        instance.chatRepository = chatRepository;
    }

    public static void injectPushUnreadMessageSync(MainActivity instance, PushUnreadMessageSync pushUnreadMessageSync) {
        instance.pushUnreadMessageSync = pushUnreadMessageSync;
    }
}
