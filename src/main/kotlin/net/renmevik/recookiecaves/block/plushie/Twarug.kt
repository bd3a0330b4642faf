/*
 * A plushie block kept as one Kotlin object whose use handler passes the same two early checks as
 * Multi, then shows a green message to the player and returns Plushie's own result.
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

object Twarug : Plushie("plushie_twarug", ModelMaterial) {
	const val COOLDOWN = 10
	init {
		this.field_149783_u = true
	}
	override fun func_180639_a(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float) : Boolean {
		if (world.field_72995_K) {
			return false
		}
		// Only main-hand calls reach the message, so each use shows it once.
		if (hand == EnumHand.OFF_HAND) {
			return false
		}
		val  msg = TextComponentString("Don't disturb me, im just cleaning here.")
		// Green styling is set on the message component before it is handed to the player.
		msg.func_150255_a(Style().func_150238_a(TextFormatting.GREEN))
		player.func_146105_b(msg, true)
		return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)
	}
}
