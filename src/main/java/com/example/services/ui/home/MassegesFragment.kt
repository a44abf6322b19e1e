/*
 * Shows a list of chats in a RecyclerView and opens ChatRoomActivity when a chat is tapped. The
 * chats come from a ChatViewModel that is shared across the chat navigation graph. onCreateView
 * inflates the binding. onViewCreated then gets the host activity and builds the adapter before it
 * observes data and wires up clicks, because both of those steps use chatsAdapter. The loading
 * indicator belongs to the host activity and is shown or hidden through parent.
 */
package com.example.services.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.services.R
import com.example.services.databinding.FragmentMassegesBinding
import com.example.services.pojo.Chat
import com.example.services.ui.adapters.ChatsAdapter
import com.example.services.ui.chat_room.ChatRoomActivity
import com.example.services.utils.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MassegesFragment : Hilt_MassegesFragment() {
    private lateinit var massegesBinding: FragmentMassegesBinding
    lateinit var chatsAdapter: ChatsAdapter
    private lateinit var parent: HomePageActivity
    private var chats: List<Chat> = ArrayList()
    /**
     * The ViewModel is scoped to R.id.chat_nav_graph, so every destination in that graph gets the
     * same instance and the same chats data.
     */
    private val viewModel :ChatViewModel by hiltNavGraphViewModels(R.id.chat_nav_graph)

    companion object{
        private const val TAG = "MassegesFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        massegesBinding = FragmentMassegesBinding.inflate(inflater,container,false)
        return massegesBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a HomePageActivity; any other activity makes this cast throw a
        // ClassCastException.
        parent = activity as HomePageActivity
        // setupRecyclerView must run first because it creates chatsAdapter. Calling observeData or
        // handleClicks before it would throw UninitializedPropertyAccessException.
        setupRecyclerView()
        observeData()
        handleClicks()
    }

    fun observeData() {
        // Every emission hides the loader first, so it stays visible only after a Loading result.
        // Both Error and Success leave it hidden.
        viewModel.chats.observe(viewLifecycleOwner) { result ->
            parent.hideLoading()
            when (result) {
                is Resource.Loading -> {
                    Log.d(TAG, "getChats Loading")
                    parent.showLoading()
                }
                is Resource.Error -> {
                    Log.d(TAG, "get chats error  ${result.message}")
                    Toast.makeText(
                        requireContext(),
                        "get chats error ${result.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
                is Resource.Success -> {
                   // On success, data is asserted non-null. The empty-state text appears only when
                   // there are zero chats and is hidden otherwise.
                   chatsAdapter.differ.submitList(result.data!!.chats)
                    massegesBinding.emptyTv.visibility = if(result.data.chats.isEmpty()) View.VISIBLE else View.GONE
                    Log.d(TAG,"Success load Chat")
                }

            }
        }
    }

    fun handleClicks(){
        massegesBinding.messagesBackImgv.setOnClickListener {
            activity?.onBackPressed()
        }
       chatsAdapter.setOnItemClickListener {
            startActivity(Intent(parent, ChatRoomActivity::class.java).apply {
                // The chat room gets the provider id, name and image from the chat's last message
                // under these extra keys.
                putExtra("provider_id",it.lastMessage.providerId)
                putExtra("provider_name",it.lastMessage.providerName)
                putExtra("provider_img",it.lastMessage.providerImage)
            })

        }
    }

    fun setupRecyclerView() {
        chatsAdapter = ChatsAdapter()

        val chatRecyclerView = massegesBinding.messagesRecyclerView
        val itemDecoration = DividerItemDecoration(
            activity,
            DividerItemDecoration.VERTICAL
        ).apply {
            // Uses R.drawable.divider in place of the default divider between rows in the vertical
            // list.
            setDrawable(
                requireContext().resources.getDrawable(
                    R.drawable.divider
                )
            )
        }

        chatRecyclerView.addItemDecoration(itemDecoration)


        chatRecyclerView.adapter = chatsAdapter
        chatRecyclerView.layoutManager = LinearLayoutManager(activity)
    }

}
