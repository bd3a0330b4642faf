/*
 * Dragon is a Plushie block that trades one held Items.field_151069_bo for an
 * Items.field_185157_bK stack, at most once per COOLDOWN seconds per placed block. The cooldown
 * lives in the PlushieTE at pos as lastUsage and is compared with the current epoch second. A
 * refusal shows a yellow message and a wrong item gets a green prompt. Every path past the side
 * and hand checks ends in the Plushie handler.
 */
package net.renmevik.recookiecaves.block.plushie

import java.time.Instant
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.Style
import net.minecraft.util.text.TextComponentString
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.renmevik.recookiecaves.block.Plushie
import net.renmevik.recookiecaves.block.materials.ModelMaterial
import net.renmevik.recookiecaves.tileentity.PlushieTE

object Dragon: Plushie("plushie_dragon",ModelMaterial){
    /**
     * One minute in seconds: 60*1 = 60, a fifth of the waits used by Devon and Guniek.
     */
    const val COOLDOWN:Int = 60*1
    init {
        field_149783_u = true
    }

    override fun func_180639_a(
        world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer,
        hand: EnumHand, facing: EnumFacing,
        hitX: Float, hitY: Float, hitZ: Float
    ): Boolean {
        if (world.field_72995_K) {
            return false
        }
        if(hand == EnumHand.OFF_HAND)
            return false
        // Casting without a check assumes the block at pos has a PlushieTE; otherwise the call
        // throws.
        val tileEntity = world.func_175625_s(pos) as PlushieTE
        val now = Instant.now().epochSecond
        // With lastUsage 500, a click at 550 gives 50 < 60 and is refused; at 560 the difference
        // is 60 and the trade goes ahead.
        if (now-tileEntity.lastUsage < COOLDOWN) {

            val msg = TextComponentString("Im out of breath")
            msg.func_150255_a(Style().func_150238_a(TextFormatting.YELLOW))
            player.func_146105_b(msg, true)
            return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)
        }
        val item = player.field_71071_by.func_70448_g()
        // trades a glass bottle for dragon's breath
        if( item.func_77969_a(ItemStack(Items.field_151069_bo))){
            // The time is stamped only on a real trade, so a wrong-item click does not start the
            // wait.
            tileEntity.lastUsage = now
            player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1)
            val breath = ItemStack(Items.field_185157_bK)
            if (!player.field_71071_by.func_70441_a(breath)) player.dropItem(breath, false)
        }else{
            val msg = TextComponentString("I need glass bottles")
            msg.func_150255_a(Style().func_150238_a(TextFormatting.GREEN))
            player.func_146105_b(msg, true)

        }

        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)
    }
}
