/*
 * Exposes a paged conversation list from IMKit, with conversations from users in the local block
 * list filtered out. The block list is loaded from the user database when collection starts, and
 * updateBlockUserList can reload it later. updateAnchorsOnlineState fetches user states through
 * IMManager and writes them back through IMKit.
 */
package com.fendelix.im.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.fendelix.im.IMKit
import com.fendelix.im.db.entity.ConversationModel
import app.db.BlockUser
import com.fendelix.lite.app.sdks.IMManager
import com.fendelix.lite.data.local.db.UserDatabase
import com.fendelix.lite.data.model.config.AdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ConversationsViewModel : ViewModel() {

    /**
     * Written on IO threads by onStart and updateBlockUserList, and read by the filter; while
     * null, no conversation is hidden.
     */
    @Volatile
    var blockUsers: List<BlockUser>? = null

    val rewardLiveData = MutableLiveData<AdConfig?>()

    val conversations: LiveData<PagingData<ConversationModel>> =
        Pager(config = PagingConfig(pageSize = 20, prefetchDistance = 3, initialLoadSize = 60, maxSize = 120),
            pagingSourceFactory = { IMKit.createPagingSource("ad_conversation_native_id") }).flow
            .onStart {
                // Load the block list before the first page is filtered.
                blockUsers = UserDatabase.getInstance().createBlockUserDao().getAll()
            }
            .map { pB ->
                // hide conversations with blocked users
                pB.filter { model -> blockUsers?.firstOrNull { user -> user.userId == model.userID } == null }
            }
            .flowOn(Dispatchers.IO).cachedIn(viewModelScope).asLiveData()

    fun updateAnchorsOnlineState(list: List<ConversationModel>, complete: (() -> Unit)? = {}) {
        // complete runs even when the map is null or empty; only a non-empty map is written
        // through IMKit.
        IMManager.fetchUserStates(list) { map ->
            if (!map.isNullOrEmpty()) {
                viewModelScope.launch { IMKit.updateOnlineState(map) }
            }
            complete?.invoke()
        }
    }

    fun updateBlockUserList() {
        viewModelScope.launch(Dispatchers.IO) {
            blockUsers = UserDatabase.getInstance().createBlockUserDao().getAll()
        }
    }

}
