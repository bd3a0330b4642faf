/*
 * A plushie block kept as one Kotlin object; its use handler acts only when world.field_72995_K is
 * false and the hand is the main hand. It then shows a dark purple message to the player, strikes
 * lightning where the player stands, and returns Plushie's own result.
 */
package net.renmevik.recookiecaves.block.plushie

import net.minecraft.block.state.IBlockState
import net.minecraft.entity.effect.EntityLightningBolt
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.Style
import net.minecraft.util.text.TextComponentString
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.minecraft.world.WorldServer
import net.renmevik.recookiecaves.block.Plushie
import net.renmevik.recookiecaves.block.materials.ModelMaterial

object Multi : Plushie("plushie_multi", ModelMaterial) {
	init {
		this.field_149783_u = true
	}
	override fun func_180639_a(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX:Float, hitY: Float, hitZ:Float) : Boolean {
		if (world.field_72995_K) {
			return false
		}
		// Off-hand calls stop here, so one use yields a single message and bolt.
		if (hand == EnumHand.OFF_HAND) {
			return false
		}
		val  msg = TextComponentString("I jeb piorunem")
		msg.func_150255_a(Style().func_150238_a(TextFormatting.DARK_PURPLE))
		player.func_146105_b(msg, true)
		// Strike a lightning bolt at the player's position
		(world as WorldServer).func_72942_c(EntityLightningBolt(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, false))
		// Plushie's handler still runs after the message and bolt, and its result becomes this
		// handler's result.
		return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)
	}
}
