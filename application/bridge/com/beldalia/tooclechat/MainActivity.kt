/*
 * Build bridge, not app code. src/main/java/.../MainActivity.kt stays out of the build until the
 * screens it shows are brought in, but code that is in the build names the class: the generated
 * Hilt_MainActivity, MainActivity_GeneratedInjector and MainActivity_MembersInjector, the activity
 * component of DaggerToocleChatApplication_HiltComponents_SingletonC, and
 * ToocleChatApplication.setLanguageCode. This stands in with only what they use: the Hilt base
 * class and the two injected fields. Delete this directory and its copy-sources entry in
 * application/pom.xml when MainActivity.kt joins the build.
 */
package com.beldalia.tooclechat

import com.beldalia.tooclechat.repository.ChatRepository
import com.beldalia.tooclechat.repository.PushUnreadMessageSync
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var pushUnreadMessageSync: PushUnreadMessageSync
}
