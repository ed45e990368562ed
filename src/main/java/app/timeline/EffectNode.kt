/*
 * Models a fixed-length leaf of the timeline that emits exactly one effect segment, placed at
 * whatever start time the caller passes in.
 */
package app.timeline

import effect.EffectSegment
import effect.Intensity

class EffectNode(
    private val durationMs: Long,
    private val intensity: Intensity,
) : TimelineNode {
    override val children: ArrayList<TimelineNode> = ArrayList()

    init {
        require(durationMs >= 0) { "durationMs must be non-negative, but was $durationMs" }
    }

    /**
     * startMs is ignored, so the length is the same wherever the node is placed.
     */
    override fun getDurationMs(startMs: Long): Long = durationMs

    override fun createSegments(startMs: Long): List<EffectSegment> {
        return listOf(
            EffectSegment(
                startMs = startMs,
                durationMs = durationMs,
                intensity = intensity
            )
        )
    }
}
