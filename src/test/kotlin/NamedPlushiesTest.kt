/*
 * Exercises the named plushie blocks through one client Host that start creates before all tests
 * and every test then shares. World changes therefore carry over, and each test builds at its own
 * x and z. Each case places a block on reset ground with place, then right-clicks it through click
 * while holding exactly one stack. It compares the coloured status messages with the inventory,
 * experience, PlushieTE fields or world that result. Cooldowns are tested by rewinding
 * PlushieTE.lastUsage by the block's COOLDOWN rather than by waiting.
 */
import host.Host
import net.minecraft.block.Block
import net.minecraft.block.BlockHorizontal
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TextFormatting
import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.renmevik.recookiecaves.BlockRegistry
import net.renmevik.recookiecaves.block.plushie.*
import net.renmevik.recookiecaves.tileentity.PlushieTE
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class NamedPlushiesTest {
    companion object {
        lateinit var host: Host
        val p get() = host.player

        @JvmStatic @BeforeAll
        fun start() { host = Host.startClient("net.renmevik.recookiecaves.Core") }

        /** The player, turned to yaw, places the item on stone at (x, 63, z). */
        fun place(block: Block, x: Int, z: Int, yaw: Float = 0f, item: ItemStack = ItemStack(block)): BlockPos {
            // Resetting the ground on every call gives the click a known block to land on,
            // whatever earlier tests left there.
            val ground = BlockPos(x, 63, z)
            host.world.setBlockState(ground, Blocks.field_150348_b.func_176223_P())
            // The player stands at the block's centre three blocks south, so only the yaw decides
            // the facing: 0 gives NORTH, 90 gives EAST and 180 gives SOUTH in these tests.
            host.moveTo(p, x + 0.5, 64.0, z + 3.5, yaw)
            p.field_71071_by.func_70299_a(0, item)
            host.rightClick(p, ground, EnumFacing.UP)
            return ground.func_177984_a()
        }

        /** Right-clicks pos holding only stack; returns the status messages, coloured. */
        fun click(pos: BlockPos, stack: ItemStack): List<String> {
            // All 36 slots are emptied first, so slot(0) and slot(1) afterwards show only what
            // this trade left or gave.
            for (i in 0 until 36) p.field_71071_by.func_70299_a(i, NONE)
            p.field_71071_by.func_70299_a(0, stack)
            p.statusMessages.clear()
            host.rightClick(p, pos, EnumFacing.NORTH)
            // Each message becomes its colour's enum name, a space and its text, e.g. "GREEN Give
            // me bucket!!!"; a message with no colour starts with "null".
            return p.statusMessages.map { "${it.style.color?.name} ${it.func_150260_c()}" }
        }

        val QUIET = listOf<String>()
        val NONE: ItemStack = ItemStack.field_190927_a
        fun potatoes(n: Int) = ItemStack(Items.field_151174_bG, n)
        fun slot(i: Int) = p.field_71071_by.getStackInSlot(i)
        /**
         * An unchecked cast, so a position without a PlushieTE fails the test with an exception
         * instead of returning null.
         */
        fun te(pos: BlockPos) = host.world.func_175625_s(pos) as PlushieTE
    }

    @Test
    fun `a plushie faces its placer, trades, and comes back from a harvest with its data`() {
        // The x is 10 + yaw / 30, so yaw 0 builds at x 10 and yaw 90 at x 13; the trade below uses
        // the first block, at (10, 64, 0).
        for ((yaw, facing) in listOf(0f to EnumFacing.NORTH, 90f to EnumFacing.EAST)) {
            val pos = place(Cookie, 10 + yaw.toInt() / 30, 0, yaw)
            val state = host.world.func_180495_p(pos)
            assertEquals(facing, state.func_177229_b(BlockHorizontal.field_185512_D))
            assertEquals(facing, te(pos).facing)
            // The client world's copy is read too, so the facing must reach the client and not
            // only the server.
            assertEquals(facing, (host.clientWorld.func_175625_s(pos) as PlushieTE).facing)
        }
        val pos = BlockPos(10, 64, 0)
        // Of two held items one is taken with no reply, and the player's experience total ends at
        // 10.
        assertEquals(QUIET, click(pos, ItemStack(Items.field_151106_aX, 2)))
        assertEquals(1, slot(0).func_190916_E())
        assertEquals(10, p.experienceTotal)

        val drops = host.harvest(p, pos)
        assertEquals(Item.func_150898_a(Cookie), drops.single().func_77973_b())
        // The dropped item keeps the block entity data: its BlockEntityTag holds the facing as
        // NORTH's horizontal index.
        assertEquals(EnumFacing.NORTH.func_176736_b(), drops[0].func_77978_p()!!.func_74775_l("BlockEntityTag").getInteger("facing"))
        assertEquals(Blocks.field_150350_a, host.world.func_180495_p(pos).func_177230_c())

        assertEquals(listOf("${TextFormatting.GOLD}Turns a cookie into experience"), host.tooltip(drops[0]))
        assertEquals(listOf("${TextFormatting.GOLD}A statue, it does nothing"), host.tooltip(ItemStack(BlockRegistry.RM_STATUE)))
    }

    @Test
    fun `Devon's cooldown belongs to the block and survives a harvest and a reload`() {
        val bucket = ItemStack(Items.field_151133_ar, 2)
        val pos = place(Devon, 0, 10)
        // A wrong item gets only the green hint and leaves lastUsage at 0, so a refused trade
        // starts no cooldown.
        assertEquals(listOf("GREEN Give me bucket!!!"), click(pos, ItemStack(Items.field_151106_aX)))
        assertEquals(0L, te(pos).lastUsage)
        // Copies are handed out so the original pair stays whole for the last click, after the
        // cooldown is rewound.
        assertEquals(QUIET, click(pos, bucket.func_77946_l()))
        assertEquals(1, slot(0).func_190916_E())
        assertEquals("radioactive_waste", slot(1).func_77978_p()!!.getString("FluidName"))
        val used = te(pos).lastUsage
        // lastUsage is in epoch seconds: the current milliseconds over 1000, minus the stored
        // value, must fall within 0..5.
        assertTrue(System.currentTimeMillis() / 1000 - used in 0..5)
        assertEquals(listOf("YELLOW I dont need anything"), click(pos, bucket.func_77946_l()))

        // Broken in its cooldown, placed elsewhere: the clock goes with it.
        val drop = host.harvest(p, pos).single()
        val again = place(Devon, 5, 10, 180f, drop)
        assertEquals(EnumFacing.SOUTH, host.world.func_180495_p(again).func_177229_b(BlockHorizontal.field_185512_D))
        assertEquals(used, te(again).lastUsage)
        host.saveAndReload()
        assertEquals(EnumFacing.SOUTH, host.world.func_180495_p(again).func_177229_b(BlockHorizontal.field_185512_D))
        assertEquals(listOf("YELLOW I dont need anything"), click(again, bucket.func_77946_l()))

        // Moving lastUsage back by COOLDOWN makes the cooldown look expired without waiting.
        te(again).lastUsage -= Devon.COOLDOWN
        assertEquals(QUIET, click(again, bucket))
        // On the client: true, and nothing done.
        val state = host.clientWorld.func_180495_p(again)
        assertTrue(Devon.func_180639_a(host.clientWorld, again, state, host.clientPlayer, EnumHand.MAIN_HAND, EnumFacing.NORTH, 0.5f, 0.5f, 0.5f))
        assertTrue(host.clientPlayer.statusMessages.isEmpty())
    }

    @Test
    fun `Dragon and Guniek trade on their own clocks and Guniek wants 16 potatoes`() {
        val dragon = place(Dragon, 0, 20)
        assertEquals(listOf("GREEN I need glass bottles"), click(dragon, ItemStack(Items.field_151106_aX)))
        val bottles = ItemStack(Items.field_151069_bo, 2)
        assertEquals(QUIET, click(dragon, bottles.func_77946_l()))
        assertEquals(Items.field_185157_bK, slot(1).func_77973_b())
        assertEquals(listOf("YELLOW Im out of breath"), click(dragon, bottles.func_77946_l()))
        te(dragon).lastUsage -= Dragon.COOLDOWN
        assertEquals(QUIET, click(dragon, bottles))

        val guniek = place(Guniek, 5, 20)
        assertEquals(listOf("GREEN Get me some potatoes, and ill make something special with em"), click(guniek, NONE))
        // Fifteen potatoes are refused with a yellow reply, and lastUsage stays 0.
        assertEquals(listOf("YELLOW I need more potatoes!"), click(guniek, potatoes(15)))
        assertEquals(0L, te(guniek).lastUsage)
        assertEquals(QUIET, click(guniek, potatoes(20)))
        // A trade takes 16 potatoes, so 20 held leave 4.
        assertEquals(4, slot(0).func_190916_E())
        // Tag type 10 is a compound, one per effect; ids and durations are compared in order.
        val effects = slot(1).func_77978_p()!!.func_150295_c("CustomPotionEffects", 10)
        assertEquals(listOf(9, 17, 5, 6), (0 until effects.func_74745_c()).map { effects.getCompoundTagAt(it).getByte("Id").toInt() })
        assertEquals(listOf(600, 600, 600, 0), (0 until effects.func_74745_c()).map { effects.getCompoundTagAt(it).getInteger("Duration") })
        assertEquals(listOf("YELLOW Poczekaj chwil\u0119 na \u015bwie\u017c\u0105 parti\u0119"), click(guniek, potatoes(16)))

        // Once an item named liquid:binnie.vodka is registered, Guniek's reward after the cooldown
        // is that item.
        val vodka = Item().setRegistryName("liquid", "binnie.vodka")
        ForgeRegistries.ITEMS.register(vodka)
        te(guniek).lastUsage -= Guniek.COOLDOWN
        click(guniek, potatoes(16))
        assertEquals(vodka, slot(0).func_77973_b())
    }

    @Test
    fun `the others answer the main hand on the server only`() {
        val akkio = place(Akkio, 0, 30)
        assertEquals(QUIET, click(akkio, ItemStack(Items.field_151103_aS, 1)))
        assertEquals(Item.func_150898_a(Blocks.field_150346_d), slot(0).func_77973_b())
        assertEquals(Blocks.field_150350_a, host.world.func_180495_p(akkio.func_177972_a(EnumFacing.NORTH)).func_177230_c())
        assertEquals(listOf("GREEN Gimme bone"), click(akkio, NONE))
        assertEquals(listOf("GREEN Gimme cookie"), click(place(Cookie, 5, 30), NONE))

        val argentis = place(Argentis, 10, 30)
        // Twenty empty-hand clicks, each with exactly one reply, must give more than one distinct
        // phrase, all from Argentis.phrases.
        val said = (1..20).map { click(argentis, NONE).single() }.toSet()
        assertTrue(said.size > 1 && said.all { it.removePrefix("GREEN ") in Argentis.phrases })
        assertTrue(click(place(Lukas, 15, 30), NONE).single().removePrefix("GREEN ") in Lukas.phrases)
        assertEquals(listOf("GREEN Don't disturb me, im just cleaning here."), click(place(Twarug, 20, 30), NONE))
        assertEquals(QUIET, click(place(BlockRegistry.RM_STATUE, 25, 30), NONE))

        assertEquals(listOf("DARK_PURPLE I jeb piorunem"), click(place(Multi, 30, 30), NONE))
        // Multi adds exactly one weather effect to the server world, at the player's exact
        // coordinates, and none to the client world.
        val bolt = host.world.weatherEffects.single()
        assertEquals(listOf(p.field_70165_t, p.field_70163_u, p.field_70161_v), listOf(bolt.field_70165_t, bolt.field_70163_u, bolt.field_70161_v))
        assertTrue(host.clientWorld.weatherEffects.isEmpty())
        assertTrue(host.clientPlayer.statusMessages.isEmpty())
    }
}
