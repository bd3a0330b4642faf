// The example: starts the game stand-in with the mod, places a Cookie plushie, right-clicks it with
// a cookie, then gives a friend a player plushie with /plushie, and prints what came back.
import host.Host
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.renmevik.recookiecaves.block.plushie.Cookie

fun main() {
    val host = Host.startClient("net.renmevik.recookiecaves.Core")
    val player = host.player
    val ground = BlockPos(0, 63, 0)
    host.world.setBlockState(ground, Blocks.field_150348_b.func_176223_P())

    player.field_71071_by.func_70299_a(0, ItemStack(Cookie))
    host.rightClick(player, ground, EnumFacing.UP)
    val plushie = ground.func_177984_a()
    println("Placed: ${host.world.func_180495_p(plushie)}")

    // Three cookies go in, so the count printed next shows how many the plushie click used.
    player.field_71071_by.func_70299_a(0, ItemStack(Items.field_151106_aX, 3))
    host.rightClick(player, plushie, EnumFacing.NORTH)
    println("Cookies left: ${player.field_71071_by.func_70448_g().func_190916_E()}, experience: ${player.experienceTotal}")

    // Alex must join before the command runs, since the command names that player.
    val friend = host.join("Alex")
    host.command(player, "/plushie Alex")
    val gift = friend.field_71071_by.getStackInSlot(0)
    println("Alex got: ${gift.displayName} ${gift.func_77978_p()}")
}
