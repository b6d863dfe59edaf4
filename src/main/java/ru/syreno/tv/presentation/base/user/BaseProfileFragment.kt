/*
 * Base fragment for a profile screen that inflates the subclass's layout, binds the avatar, name,
 * info and action-button views by id, then hands the root view to initViews. Key events from the
 * action buttons go to actionKeyListener. It first offers each event to customKeyEventHandler, and
 * only when that returns false does it record which button has focus in focusedIndex. The listener
 * reads actionButtonsGroup, so it must not fire before onViewCreated has bound it.
 */
package ru.syreno.tv.presentation.base.user

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import ru.syreno.domain.viewmodel.BaseViewModel
import ru.syreno.tv.presentation.base.view.ActionButtonsGroup
import ru.syreno.zeasn.tv.R
import ru.Marker

import ui.overlay.BaseFragment

abstract class BaseProfileFragment<out VM : BaseViewModel> : BaseFragment(), Marker {

    /**
     * Индекс фокусированной кнопки в ActionButtonsGroup
     */
    var focusedIndex = defaultFocusIndex

    /**
     * Обработчик невыполненных событий нажатий кнопок (код Key Event).
     * Возвращает true, если событие выполнили, иначе false.
     */
    open val customKeyEventHandler: (KeyEvent) -> Boolean = { false }

    /**
     * Обработчик нажатий в ActionButtonsGroup: запоминает индекс кнопки в фокусе
     */
    val actionKeyListener = View.OnKeyListener { _, _, event ->
        if (customKeyEventHandler(event)) {
            // A consumed event ends here, so focusedIndex keeps its previous value.
            true
        } else {
            // indexOfChild gives -1 when no direct child of the group holds focus. Returning false
            // lets the event continue to the default key handling.
            focusedIndex = actionButtonsGroup.indexOfChild(actionButtonsGroup.focusedChild)
            false
        }
    }

    /**
     * Assigned in onViewCreated; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var avatarImage: ImageView
    lateinit var nameView: TextView
    lateinit var infoView: TextView
    lateinit var actionButtonsGroup: ActionButtonsGroup

    /**
     * id лэйаута фрагмента
     */
    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun initViews(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view) {
            avatarImage = findViewById(R.id.avatarImage)
            nameView = findViewById(R.id.name)
            infoView = findViewById(R.id.info)
            actionButtonsGroup = findViewById(R.id.actionButtonsGroup)
        }
        // Runs after all four views are bound, so subclasses may use them here.
        initViews(view)
    }

    companion object {
        const val defaultFocusIndex = 0
    }
}
