/*
 * Lukas is a Plushie block that answers a main-hand activation with one of two fixed phrases,
 * chosen at random and shown in green through func_146105_b, when world.field_72995_K is false,
 * and then calls the Plushie handler. It keeps no state and reads nothing from the player's
 * inventory.
 */
package net.renmevik.recookiecaves.block.plushie

import net.minecraft.block.state.IBlockState
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.Style
import net.minecraft.util.text.TextComponentString
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.renmevik.recookiecaves.block.Plushie
import net.renmevik.recookiecaves.block.materials.ModelMaterial

object Lukas: Plushie("plushie_lukas",ModelMaterial){
    /**
     * With two entries, each click has a one-in-two chance of either phrase, and consecutive
     * clicks may repeat the same one.
     */
    val phrases:Array<String> =
        arrayOf("Will you shut up or do you need help?","Last warning, you're about to get banned")
    init {
        field_149783_u = true
    }

    override fun func_180639_a(
        world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer,
        hand: EnumHand, facing: EnumFacing,
        hitX: Float, hitY: Float, hitZ: Float
    ): Boolean {
        // Returning false here keeps the message from being sent on the side where this flag is
        // true.
        if (world.field_72995_K) {
            return false
        }
        if(hand == EnumHand.OFF_HAND)
            return false

        // says a random phrase to the player
        val msg = TextComponentString(phrases.random())
        msg.func_150255_a(Style().func_150238_a(TextFormatting.GREEN))
        player.func_146105_b(msg, true)

        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)
    }

}
