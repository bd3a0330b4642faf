package net.renmevik.recookiecaves.block.stonevariants

import net.renmevik.recookiecaves.block.StoneVariantBlock

/**
 * A special stone like the cracked and fossil ones: multi-layer, not shining, drops cobble.
 */
object BubbleStone : StoneVariantBlock("bubble_stone", true, false, true)
