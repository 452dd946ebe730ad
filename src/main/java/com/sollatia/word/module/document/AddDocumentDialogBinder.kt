/*
 * Builds the bottom sheet for adding a document. The binder is a function object that the dialog
 * calls with its view binding and Dialog. invoke pins the window to the bottom and points each of
 * the seven buttons at one handler in the companion. The handlers act through the fragment: its
 * login launcher, openLocalFile, ensureLoginAndVip, startDocument and openDocument. The QQ, WeChat
 * and local-file handlers run their action and close the sheet only once login has succeeded,
 * while the create handlers close the sheet at once.
 */
package com.sollatia.word.module.document

import android.app.Dialog
import android.view.Gravity
import android.view.View

import com.ahzy.common.AhzyLib
import com.ahzy.common.module.wechatlogin.AhzyLoginActivity
import com.ahzy.common.util.ConfigUtil
import com.rainy.dialog.CommonBindDialog
import com.sollatia.word.data.bean.Document
import com.sollatia.word.data.bean.DocumentInfoWrap
import com.sollatia.word.databinding.DocumentDialogAddBinding
import com.sollatia.word.module.home_page.qq_course.QQCourseFragment
import com.sollatia.word.module.home_page.wechat_course.WechatCourseFragment
import com.sollatia.word.module.mine.member.MemberFragment

/**
 * Binds the add-document sheet. The QQ, WeChat and local-file entries check login first, and the
 * word, ppt and sheet entries create a new document after the login-and-member check.
 */
class AddDocumentDialogBinder(
    private val bindDialog: CommonBindDialog<DocumentDialogAddBinding>,
    private val fragment: DocumentFragment,
) : (DocumentDialogAddBinding, Dialog?) -> Unit {

    /**
     * The handlers hold no state, so every dialog, fragment and binder reference is passed in as
     * an argument.
     */
    companion object {

        /**
         * cancel, not dismiss, so any cancel listener set on the dialog also fires.
         */
        private fun onDialogCloseClick(dialog: Dialog?, view: View) {
            dialog?.cancel()
        }

        /**
         * If the user is logged out, the QQ page opens and the sheet closes only inside the login
         * success callback, so the sheet stays up while login runs. A logged-in user gets both
         * steps right away.
         */
        private fun onQqAddClick(bindDialog: CommonBindDialog<*>, fragment: DocumentFragment, dialog: Dialog?, view: View) {

            val isLogin = AhzyLib.isLoggedIn(bindDialog.requireContext())
            if (!isLogin) {
                // The login flow uses the fragment's launcher and takes its context from the
                // dialog.
                AhzyLoginActivity.startLogin(fragment.getLoginLauncher(), bindDialog.requireContext()) {
                    QQCourseFragment.start(fragment)
                    dialog?.cancel()
                }
            } else {
                QQCourseFragment.start(fragment)
                dialog?.cancel()
            }
        }

        /**
         * Follows the same two-branch login pattern as the QQ handler, opening the WeChat course
         * page instead.
         */
        private fun onWechatAddClick(bindDialog: CommonBindDialog<*>, fragment: DocumentFragment, dialog: Dialog?, view: View) {

            val isLogin = AhzyLib.isLoggedIn(bindDialog.requireContext())
            if (!isLogin) {
                AhzyLoginActivity.startLogin(fragment.getLoginLauncher(), bindDialog.requireContext()) {
                    WechatCourseFragment.start(fragment)
                    dialog?.cancel()
                }
            } else {
                WechatCourseFragment.start(fragment)
                dialog?.cancel()
            }
        }

        /**
         * Follows the same login pattern, but the action is the fragment's local file picker
         * rather than a course page.
         */
        private fun onFileAddClick(bindDialog: CommonBindDialog<*>, fragment: DocumentFragment, dialog: Dialog?, view: View) {

            val isLogin = AhzyLib.isLoggedIn(bindDialog.requireContext())
            if (!isLogin) {
                AhzyLoginActivity.startLogin(fragment.getLoginLauncher(), bindDialog.requireContext()) {
                    fragment.openLocalFile()
                    dialog?.cancel()
                }
            } else {
                fragment.openLocalFile()
                dialog?.cancel()
            }
        }

        private fun onWordAddClick(fragment: DocumentFragment, dialog: Dialog, bindDialog: CommonBindDialog<*>, view: View) {
            // The new document has id 0, an empty path and an empty name. Only the type letter
            // differs between the three create handlers. After the login-and-member check, a member
            // starts the document. A non-member with "ad_reward_dialog" on gets the unlock dialog
            // (openDocument with false); otherwise the member page opens.
            fragment.ensureLoginAndVip(fragment) { adSuccess ->
                val created = DocumentInfoWrap(
                    Document(
                        id = 0,
                        userId = 0L,
                        path = "",
                        updatedAt = 0L,
                        type = "w",
                        name = ""
                    )
                )
                if (adSuccess) {
                    fragment.startDocument(created)
                } else if (ConfigUtil.isAdEnabled("ad_reward_dialog")) {
                    fragment.openDocument(created, false)
                } else {
                    MemberFragment.start(bindDialog)
                }
            }
            // Runs as soon as ensureLoginAndVip is called, not inside its callback. The callback
            // only uses the fragment and bindDialog.
            dialog.dismiss()
        }

        /**
         * Matches the word handler except for the type letter "p".
         */
        private fun onPptAddClick(fragment: DocumentFragment, dialog: Dialog, bindDialog: CommonBindDialog<*>, view: View) {
            fragment.ensureLoginAndVip(fragment) { adSuccess ->
                val created = DocumentInfoWrap(
                    Document(
                        id = 0,
                        userId = 0L,
                        path = "",
                        updatedAt = 0L,
                        type = "p",
                        name = ""
                    )
                )
                if (adSuccess) {
                    fragment.startDocument(created)
                } else if (ConfigUtil.isAdEnabled("ad_reward_dialog")) {
                    fragment.openDocument(created, false)
                } else {
                    MemberFragment.start(bindDialog)
                }
            }
            // Dismisses without waiting for the check's result, the same as the word handler.
            dialog.dismiss()
        }

        /**
         * Matches the word handler except for the type letter "s".
         */
        private fun onSheetAddClick(fragment: DocumentFragment, dialog: Dialog, bindDialog: CommonBindDialog<*>, view: View) {
            fragment.ensureLoginAndVip(fragment) { adSuccess ->
                val created = DocumentInfoWrap(
                    Document(
                        id = 0,
                        userId = 0L,
                        path = "",
                        updatedAt = 0L,
                        type = "s",
                        name = ""
                    )
                )
                if (adSuccess) {
                    fragment.startDocument(created)
                } else if (ConfigUtil.isAdEnabled("ad_reward_dialog")) {
                    fragment.openDocument(created, false)
                } else {
                    MemberFragment.start(bindDialog)
                }
            }
            // Dismisses without waiting for the check's result, the same as the word handler.
            dialog.dismiss()
        }
    }

    /**
     * Both dialog and its window are force-unwrapped, so this must be called with a dialog that
     * has a window, or it throws NullPointerException.
     */
    override fun invoke(binding: DocumentDialogAddBinding, dialog: Dialog?) {
        val window = dialog!!.window!!
        // Changes the gravity field of the window's current attributes object in place.
        window.attributes.gravity = Gravity.BOTTOM

        binding.imDownClose.setOnClickListener {
            onDialogCloseClick(dialog, it)
        }
        binding.documentDialogQqAdd.setOnClickListener {
            onQqAddClick(bindDialog, fragment, dialog, it)
        }
        binding.documentDialogWxAdd.setOnClickListener {
            onWechatAddClick(bindDialog, fragment, dialog, it)
        }
        binding.documentDialogFileAdd.setOnClickListener {
            onFileAddClick(bindDialog, fragment, dialog, it)
        }
        // After dialog!! above, dialog is smart-cast to non-null Dialog, which lets the three
        // create handlers take a non-null Dialog.
        binding.documentDialogWAdd.setOnClickListener {
            onWordAddClick(fragment, dialog, bindDialog, it)
        }
        binding.documentDialogPAdd.setOnClickListener {
            onPptAddClick(fragment, dialog, bindDialog, it)
        }
        binding.documentDialogXAdd.setOnClickListener {
            onSheetAddClick(fragment, dialog, bindDialog, it)
        }
    }
}
