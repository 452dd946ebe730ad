/*
 * Sets up a dialog that offers one free open or download in exchange for watching a reward ad. A
 * 5-second countdown relabels the watch button on each tick and clicks it at the end. The title
 * and subtitle get highlighted spans, and each of the three buttons cancels both the dialog and
 * the countdown.
 */
package com.sollatia.word.module.document

import android.app.Dialog
import com.rainy.dialog.CommonBindDialog
import com.sollatia.word.R
import com.sollatia.word.data.bean.DocumentInfoWrap
import com.sollatia.word.databinding.DialogUnclockReadCardBinding
import com.sollatia.word.module.mine.member.MemberFragment
import com.sollatia.word.util.RewardAdManager
import com.sollatia.word.util.SpanUtils

class UnlockReadCardDialogSetup(
    private val bindDialog: CommonBindDialog<DialogUnclockReadCardBinding>,
    private val fragment: DocumentFragment,
    private val openFile: Boolean,
    private val wrap: DocumentInfoWrap
) : (DialogUnclockReadCardBinding, Dialog?) -> Unit {

    override fun invoke(p1: DialogUnclockReadCardBinding, p2: Dialog?) {
        setupUnlockDialog(p1, p2)
    }

    private fun setupUnlockDialog(dialogUnclockReadCardBinding: DialogUnclockReadCardBinding, dialog: Dialog?) {
        // The listeners below cancel this job. After 5 seconds it clicks the watch button itself,
        // so timing out behaves like a tap.
        val job = RewardAdManager.instance.startCountdown(
            durationInSeconds = 5,
            onFinished = LookClickAction(dialogUnclockReadCardBinding),
            onTick = CountdownTextUpdater(dialogUnclockReadCardBinding)
        )
        // The highlight range 8 to 9 is tied to this exact title text, so changing the wording
        // means moving the positions.
        dialogUnclockReadCardBinding.tvTitle.text = SpanUtils.highlight(
            originalText = "观看视频免费解锁1次",
            normalColor = bindDialog.resources.getColor(R.color.black),
            highlightColor = bindDialog.resources.getColor(R.color.color_3939FC),
            startPosition = 8,
            endPosition = 9
        )

        // Same for the subtitle, whose highlighted range 2 to 8 depends on its current wording.
        dialogUnclockReadCardBinding.tvSubTitle.text = SpanUtils.highlight(
            originalText = "观看15~30s视频，即可免费新建文档",
            normalColor = bindDialog.resources.getColor(R.color.black),
            highlightColor = bindDialog.resources.getColor(R.color.color_3939FC),
            startPosition = 2,
            endPosition = 8
        )


        // Going to the member page gives up the free unlock. The job is cancelled so the timer
        // cannot later click the watch button of a closed dialog.
        dialogUnclockReadCardBinding.tvUnclock.setOnClickListener {
            MemberFragment.start(bindDialog)
            dialog?.cancel()
            job.cancel()
        }
        dialogUnclockReadCardBinding.imgCancel.setOnClickListener {
            dialog?.cancel()
            job.cancel()
        }
        // Whether the user taps it or the countdown clicks it, this shows the reward ad and passes
        // the saved open-or-download choice as its callback.
        dialogUnclockReadCardBinding.dialogTvLook.setOnClickListener {
            fragment.showRewardAd(
                adId = "ad_reward_dialog",
                callback = OpenOrDownloadAction(openFile, fragment, wrap)
            )
            dialog?.cancel()
            job.cancel()
        }
    }
}
