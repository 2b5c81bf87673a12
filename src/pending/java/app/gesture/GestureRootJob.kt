/*
 * Routes one pointer-input stream into three coroutines that share a single GestureState: a tap
 * detector, a pan/zoom detector and a finger tracker. The tracker resets that state on each new
 * first down and counts fingers until all are lifted. Tap callbacks report the peak count. The
 * pan/zoom callback picks a one-finger pan or a multi-finger scale once per gesture, and the
 * tracker closes that mode at the end.
 */
package app.gesture

import app.callbacks.DatabaseBuilder

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp

import kotlin.math.max

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 统一手势处理系统
 *
 * 这个系统将点击、拖拽/缩放和手指跟踪集中在一个地方处理。
 */
internal suspend fun PointerInputScope.gestureRootJob(gestureState: DatabaseBuilder): Unit = coroutineScope {

    // Declared var because the tracker replaces it on each new gesture; the lambdas in the other
    // coroutines capture the variable itself, so they read the replacement.
    var gestureStateObject = GestureState()

    launch {
        // Both callbacks pass the peak finger count as the tracker has recorded it so far, not the
        // count at that moment.
        detectTapGestures(
            onPress = {
                gestureState.tapState.value.onTapStart(
                    it.x,
                    it.y,
                    pointerCount = gestureStateObject.maxPointerCount
                )
            },
            onTap = {
                gestureState.tapState.value.onTapEnd(
                    it.x,
                    it.y,
                    pointerCount = gestureStateObject.maxPointerCount
                )

            }
        )
    }

    // 拖拽和缩放手势处理协程
    launch {
        detectTransformGestures(
            panZoomLock = true,
            onGesture = { centroid, pan, zoom, rotation ->
                // 首次检测到拖拽或缩放手势
                if (!gestureStateObject.isPanning && !gestureStateObject.isScaling) {
                    // The mode is chosen once per gesture from the current finger count; a count
                    // of zero matches neither branch, so nothing starts.
                    when {
                        gestureStateObject.pointerCount == 1 -> { // 单指拖拽
                            gestureState.transformState.value.onGestureStart(
                                gestureStateObject.startPosition.x,
                                gestureStateObject.startPosition.y
                            )
                            // Seeding from the down point makes the first delta cover all movement
                            // so far: down at (10,10) and current at (30,10) gives a first pan of
                            // (20,0).
                            gestureStateObject.lastPosition =
                                gestureStateObject.startPosition
                            gestureStateObject.isPanning = true
                        }

                        gestureStateObject.pointerCount > 1 -> { // 多指缩放
                            gestureState.pointerState.value.onPointerDown(centroid.x, centroid.y)
                            gestureStateObject.isScaling = true
                        }
                    }
                }

                // 更新手势状态
                if (gestureStateObject.isPanning) {
                    // 位移量取当前位置与上一次位置之差
                    gestureState.transformState.value.onTransform(
                        gestureStateObject.currentPosition.x - gestureStateObject.lastPosition.x,
                        gestureStateObject.currentPosition.y - gestureStateObject.lastPosition.y,
                        gestureStateObject.currentPosition.x,
                        gestureStateObject.currentPosition.y,
                    )
                    gestureStateObject.lastPosition =
                        gestureStateObject.currentPosition
                } else if (gestureStateObject.isScaling) {
                    // A zoom of exactly 1 means no scale change in this event, so moves without a
                    // scale change send no scale call.
                    if (zoom != 1.0f) {
                        gestureState.pointerState.value.onScale(
                            zoom,
                            centroid.x,
                            centroid.y
                        )
                    }
                }
            }
        )
    }

    launch {
        forEachGesture {
            awaitPointerEventScope {
                // 重置状态
                gestureStateObject = GestureState()
                // An already-consumed down is accepted, so tracking still starts when another
                // handler took it first.
                val down = awaitFirstDown(requireUnconsumed = false)
                gestureStateObject.apply {
                    pointerId = down.id
                    startPosition = down.position
                    pointerCount = 1
                    maxPointerCount = 1
                }

                // 监听手指事件
                while (gestureStateObject.pointerCount > 0) {
                    // The Initial pass delivers each event here before the detectors' default Main
                    // pass, so counts and positions are updated before onGesture reads them.
                    awaitPointerEvent(PointerEventPass.Initial).apply {
                        var matched: PointerInputChange? = null
                        for (pointerChange in changes) {
                            if (pointerChange.changedToDown()) {
                                gestureStateObject.pointerCount++
                            } else if (pointerChange.changedToUp()) {
                                gestureStateObject.pointerCount--
                            }
                            // Within a gesture the peak only grows: A down (1), B down (2), A up
                            // (1), B up (0) ends the loop with a peak of 2.
                            gestureStateObject.maxPointerCount = max(
                                a = gestureStateObject.maxPointerCount,
                                b = gestureStateObject.pointerCount
                            )
                            if (pointerChange.id == gestureStateObject.pointerId) {
                                matched = pointerChange
                            }
                        }
                        // 如果没有找到匹配的手指，选择第一个按下的手指
                        val change = matched ?: changes.firstOrNull { it.pressed }
                        gestureStateObject.apply {
                            if (change != null) {
                                currentPosition = change.position

                                // Resetting lastPosition stops the pan delta from jumping between
                                // fingers: with the old finger at (100,100) and the new one at
                                // (300,50), the next delta would otherwise be (200,-50).
                                if (pointerId != change.id) {
                                    // 切换手指，更新最后的位置信息（为了获取下次上一次的位置技术事件信息）
                                    lastPosition = currentPosition
                                    pointerId = change.id
                                }
                            }

                        }
                    }
                }

                // 处理手势结束
                if (gestureStateObject.isPanning) {
                    // End callbacks fire only for the mode that was started, once the finger count
                    // reaches zero.
                    gestureState.transformState.value.onGestureEnd()
                }
                if (gestureStateObject.isScaling) {
                    gestureState.pointerState.value.onPointerUp()
                }
            }
        }
    }
}
