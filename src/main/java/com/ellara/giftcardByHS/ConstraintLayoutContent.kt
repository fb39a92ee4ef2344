/*
 * Lays out one row inside a ConstraintLayout: a leading icon, a text that fills the space between,
 * and a 16 dp trailing arrow. Each composition resets the scope, creates three references and
 * keeps each child's constraint block in remembered slots, so a block is rebuilt only when its
 * inputs change. After the children are emitted, a SideEffect snapshots the scope's container into
 * a RawConstraintSet. The first snapshot fills both startSet and endSet, and later ones are sent
 * to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.ellara.R
import com.ellara.compose.MyMediumText
import kotlinx.coroutines.channels.Channel

// Content of the card row's ConstraintLayout: leading icon, title text and trailing arrow.
internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val startSet: MutableState<RawConstraintSet?>,
    private val endSet: MutableState<RawConstraintSet?>,
    private val icon: Painter, private val text: String
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        sourceInformation(composer, "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8")
        // The body runs unless the low two bits of changed equal 2 and the composer reports
        // skipping; in that case the whole group is skipped.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                -74958949,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
            // ConstraintMeasurePolicy reads this same state at the start of measure, so this write
            // links content composition to the measure pass.
            this.contentTracker.value = Unit
            // The source is set only while it is still Unknown, so a source already recorded is
            // kept.
            if (this.compositionSource.value == CompositionSource.Unknown) this.compositionSource.value =
                CompositionSource.Content
            // Resetting before createRefs makes this pass start from the scope's initial state
            // rather than from what the previous pass left.
            this.scope.reset()
            composer.startReplaceGroup(-831852763)
            // The returned holder splits into three references in order: icon, text, arrow.
            val refs = this.scope.createRefs()
            val startImage: ConstrainedLayoutReference = refs.component1()
            val centerText: ConstrainedLayoutReference = refs.component2()
            val endImage: ConstrainedLayoutReference = refs.component3()
            composer.startReplaceGroup(-1966491307)
            var startConstraints = composer.rememberedValue()
            // Composer.Empty means the first composition; this block captures nothing that
            // changes, so it is built once and reused.
            if (startConstraints === Composer.Empty) {
                startConstraints = fun ConstrainScope.() {
                    this.start.linkTo(this.parent.start)
                    this.top.linkTo(this.parent.top)
                    this.bottom.linkTo(this.parent.bottom)
                }
                composer.updateRememberedValue(startConstraints)
            }
            composer.endReplaceGroup()
            Image(painter = icon, modifier = with(this.scope) {
                Modifier.constrainAs(startImage, startConstraints as ConstrainScope.() -> Unit)
            }, contentDescription = "")
            composer.startReplaceGroup(-1966483036)
            // The text block captures both image references, so it is rebuilt when either changes;
            // the non-short-circuit or keeps both changed calls running every pass, because each
            // reads and updates its own slot.
            val textInvalid = composer.changed(startImage) or composer.changed(endImage)
            var textConstraints = composer.rememberedValue()
            if (textInvalid || textConstraints === Composer.Empty) {
                textConstraints = fun ConstrainScope.() {
                    this.top.linkTo(this.parent.top)
                    this.bottom.linkTo(this.parent.bottom)
                    // The text starts 12 dp after the icon's end and ends at the arrow's start.
                    this.start.linkTo(startImage.end, 12.dp)
                    this.end.linkTo(endImage.start)
                    // With fillToConstraints the text width is the span between those two anchors,
                    // so long text is held to that span.
                    this.width = Dimension.fillToConstraints
                }
                composer.updateRememberedValue(textConstraints)
            }
            composer.endReplaceGroup()
            MyMediumText(
                text = this@ConstraintLayoutContent.text, modifier = with(this.scope) {
                    Modifier.constrainAs(centerText, textConstraints as ConstrainScope.() -> Unit)
                }, fontSize = 16.sp
            )
            val arrowPainter = painterResource(R.drawable.ic_baseline_arrow_forward_ios_24)
            composer.startReplaceGroup(-1966464991)
            var endConstraints = composer.rememberedValue()
            if (endConstraints === Composer.Empty) {
                endConstraints = fun ConstrainScope.() {
                    this.end.linkTo(this.parent.end)
                    this.top.linkTo(this.parent.top)
                    this.bottom.linkTo(this.parent.bottom)
                }
                composer.updateRememberedValue(endConstraints)
            }
            composer.endReplaceGroup()
            Image(
                painter = arrowPainter, modifier = with(this.scope) {
                    // The arrow is fixed at 16 dp before its constraints are applied.
                    Modifier.size(16.dp).constrainAs(endImage, endConstraints as ConstrainScope.() -> Unit)
                }, contentDescription = ""
            )
            // Closes the group opened before the references were created.
            composer.endReplaceGroup()
            sourceInformationMarkerStart(composer, -1730039667, "CC(remember):ConstraintLayout.kt#9igjgp")
            // The snapshot lambda captures scope and channel, so it is rebuilt when either
            // instance changes by identity.
            val invalid = composer.changedInstance(this.scope as Any)
                .or(composer.changedInstance(this.channel))
            var value = composer.rememberedValue()
            if (invalid || value === Composer.Empty) {
                value = {
                    val set: RawConstraintSet = RawConstraintSet(this.scope.containerObject.clone())
                    if (this.startSet.value != null && this.endSet.value != null) this.channel.trySend(
                        set
                    )
                    else {
                        // While either set is still null, this snapshot becomes both; endSet is
                        // read back from startSet, so both hold the same set, and every later
                        // snapshot goes to the channel through trySend, which does not suspend.
                        this.startSet.value = set
                        this.endSet.value = this.startSet.value
                    }
                }
                composer.updateRememberedValue(value)
            }
            sourceInformationMarkerEnd(composer)
            // SideEffect runs after each successful composition, so the snapshot is taken once all
            // three children have registered their constraints.
            SideEffect(value as () -> Unit)
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
