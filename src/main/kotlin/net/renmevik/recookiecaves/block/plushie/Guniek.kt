/*
 * Guniek is a Plushie block that turns sixteen held Items.field_151174_bG into one drink, gated by
 * a per-block cooldown stored in PlushieTE.lastUsage. The handler checks side and hand, then the
 * cooldown, then the item match, then the count. Only when all of these pass does it stamp the
 * time, take sixteen items and give either the registry item liquid:binnie.vodka or a built
 * potion. A stack below sixteen gets a message and returns false without delegating; the refusal,
 * wrong-item and success paths all end in the Plushie handler.
 */
package net.renmevik.recookiecaves.block.plushie

import java.time.Instant
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items
import net.minecraft.init.PotionTypes
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.potion.Potion
import net.minecraft.potion.PotionEffect
import net.minecraft.potion.PotionUtils
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.Style
import net.minecraft.util.text.TextComponentString
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.renmevik.recookiecaves.block.Plushie
import net.renmevik.recookiecaves.block.materials.ModelMaterial
import net.renmevik.recookiecaves.tileentity.PlushieTE

object Guniek: Plushie("plushie_guniek",ModelMaterial){
    /**
     * Five minutes expressed in seconds: 60*5 = 300.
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
            return false
        }
        if(hand == EnumHand.OFF_HAND)
            return false
        // The cast fails with an exception if the tile entity at pos is not a PlushieTE.
        val tileEntity = world.func_175625_s(pos) as PlushieTE
        val now = Instant.now().epochSecond
        // The comparison uses whole epoch seconds, so with lastUsage 100 a click at 399 is refused
        // (299 < 300) and one at 400 goes through.
        if (now-tileEntity.lastUsage < COOLDOWN) {

            val msg = TextComponentString("Poczekaj chwil\u0119 na \u015bwie\u017c\u0105 parti\u0119")
            msg.func_150255_a(Style().func_150238_a(TextFormatting.YELLOW))
            player.func_146105_b(msg, true)
            return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)
        }
        val item = player.field_71071_by.func_70448_g()
        if( item.func_77969_a(ItemStack(Items.field_151174_bG))){
            // Checked before lastUsage is written, so a short stack of 12 neither starts the
            // cooldown nor loses any items.
            if(item.func_190916_E()<16){
                val msg = TextComponentString("I need more potatoes!")
                msg.func_150255_a(Style().func_150238_a(TextFormatting.YELLOW))
                player.func_146105_b(msg, true)
                return false
            }
            tileEntity.lastUsage = now
            // Exactly 16 are removed, so a stack of 40 leaves 24 and can pay again once the
            // cooldown ends.
            player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 16)
            // vodka from another mod if it is installed, otherwise a custom potion
            val vodka:Item? = Item.field_150901_e.func_82594_a(ResourceLocation("liquid:binnie.vodka"))
            // A null lookup becomes a stack of Items.field_190931_a, so the emptiness check below
            // decides which reward is given.
            var itemToGive = ItemStack(vodka?:Items.field_190931_a)
            // An empty stack means the named item was not found, so a potion with four effects is
            // made instead; the lasting ones run 600 ticks, 30 s.
            if(itemToGive.func_190926_b()) {
                // The potion type is applied to a fresh Items.field_151068_bn stack first, and the
                // four effects are then attached to the stack this call returns.
                itemToGive = PotionUtils.func_185188_a(ItemStack(Items.field_151068_bn), PotionTypes.field_185252_x)
                itemToGive = PotionUtils.func_185184_a(
                    itemToGive,
                    arrayListOf(
                        PotionEffect(Potion.func_180142_b("minecraft:nausea"), 600)
                        ,PotionEffect(Potion.func_180142_b("minecraft:hunger"), 600)
                        ,PotionEffect(Potion.func_180142_b("minecraft:strength"), 600)
                        ,PotionEffect(Potion.func_180142_b("minecraft:instant_health"))
                    ))
            }
            // Whichever branch built the reward, it goes through the same add-or-drop step, so the
            // sixteen items are never taken without a drink being given or dropped.
            if (!player.field_71071_by.func_70441_a(itemToGive)) player.dropItem(itemToGive, false)
        }else{
            val msg = TextComponentString("Get me some potatoes, and ill make something special with em")
            msg.func_150255_a(Style().func_150238_a(TextFormatting.GREEN))
            player.func_146105_b(msg, true)
        }

        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)
    }
}
