/*
 * Devon is a Plushie block with a per-tile-entity cooldown: on activation it reads
 * PlushieTE.lastUsage at pos and refuses with a yellow message while fewer than COOLDOWN seconds
 * have passed. Otherwise it trades one held Items.field_151133_ar for a filled bucket of
 * FluidsInit.RADIOACTIVE_WASTE. The timestamp is written only when a trade succeeds, so prompts
 * and refusals never restart the wait. Unlike the other plushies it returns true when
 * world.field_72995_K is true, and its trade and prompt paths return false without calling the
 * Plushie handler; only the cooldown path delegates.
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
import net.minecraftforge.fluids.Fluid
import net.minecraftforge.fluids.FluidStack
import net.minecraftforge.fluids.FluidUtil
import net.renmevik.recookiecaves.FluidsInit
import net.renmevik.recookiecaves.block.Plushie
import net.renmevik.recookiecaves.block.materials.ModelMaterial
import net.renmevik.recookiecaves.tileentity.PlushieTE

object Devon: Plushie("plushie_devon",ModelMaterial){
    /**
     * Cooldown in seconds, compared against Instant epoch seconds: 60*5 = 300, five minutes.
     */
    const val COOLDOWN:Int = 60*5
    init {
        field_149783_u = true
    }

    override fun func_180639_a(
        world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer,
        hand: EnumHand, facing: EnumFacing,
        hitX: Float, hitY: Float, hitZ: Float
    ): Boolean {
        if (world.field_72995_K) {
            return true
        }
        if(hand == EnumHand.OFF_HAND)
            return false
        // The unchecked cast requires the block at pos to carry a PlushieTE; any other tile entity
        // makes it throw.
        val tileEntity = world.func_175625_s(pos) as PlushieTE
        val now = Instant.now().epochSecond
        // Example: lastUsage 1000 and now 1200 give 200 < 300, so the player is refused until now
        // reaches 1300.
        if (now-tileEntity.lastUsage < COOLDOWN) {

            val msg = TextComponentString("I dont need anything")
            msg.func_150255_a(Style().func_150238_a(TextFormatting.YELLOW))
            player.func_146105_b(msg, true)
            return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)
        }
        val item = player.field_71071_by.func_70448_g()
        // trades an empty bucket for a bucket of radioactive waste
        if( item.func_77969_a(ItemStack(Items.field_151133_ar))){
            tileEntity.lastUsage = now
            player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1)
            // One Fluid.BUCKET_VOLUME of the fluid is the amount handed to
            // FluidUtil.getFilledBucket for a single bucket.
            val filled = FluidUtil.getFilledBucket(FluidStack(FluidsInit.RADIOACTIVE_WASTE, Fluid.BUCKET_VOLUME))
            if (!player.field_71071_by.func_70441_a(filled)) player.dropItem(filled, false)
            return false
        }
        val msg = TextComponentString("Give me bucket!!!")
        msg.func_150255_a(Style().func_150238_a(TextFormatting.GREEN))
        player.func_146105_b(msg, true)
        return false
    }

}
