/*
 * Drives the trade machine through a hosted game. One Host started in client mode serves every
 * test, and the owner and the client's own player are shared between tests; each test builds its
 * machine at its own x, so the shared world keeps the tests apart. place() sets the trade through
 * the owner's edit screen, and chest() supplies the stock. Buyers then pay through the trade
 * screen with clickSlot, and h.tick() lets the machine act. Assertions read the server tile
 * entity's slots, the chest, the client copy from client(), the font and GL logs, and answers from
 * callPeripheral.
 */
import dan200.computercraft.api.lua.LuaException
import host.Host
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.inventory.ClickType
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.tileentity.TileEntityChest
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.renmevik.recookiecaves.BlockRegistry
import net.renmevik.recookiecaves.client.gui.TradeOMatGUI
import net.renmevik.recookiecaves.containers.TradeOMatContainer
import net.renmevik.recookiecaves.containers.TradeOMatEditContainer
import net.renmevik.recookiecaves.tileentity.TradeOMatTE
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class TradeOMatTest {
    companion object {
        lateinit var h: Host
        lateinit var owner: EntityPlayerMP

        /**
         * Runs once for the class because Host allows only one start per process, so every test
         * shares this server, its world and the owner.
         */
        @JvmStatic
        @BeforeAll
        fun start() {
            h = Host.startClient("net.renmevik.recookiecaves.Core")
            owner = h.join("Owner")
        }
    }

    private val coal = Items.field_151044_h
    private val cookie = Items.field_151106_aX
    private val bone = Items.field_151103_aS

    /**
     * A null item puts the empty stack, so give(p, 8, null) clears a slot; n defaults to one.
     */
    private fun give(p: EntityPlayerMP, slot: Int, item: Item?, n: Int = 1) =
        p.field_71071_by.func_70299_a(slot, if (item == null) ItemStack.field_190927_a else ItemStack(item, n))

    private fun inv(p: EntityPlayerMP, slot: Int) = p.field_71071_by.getStackInSlot(slot).toString()

    // The owner, looking north, places the machine on stone and sets the trade through the edit screen.
    private fun place(ground: BlockPos, demand: ItemStack, offer: ItemStack): TradeOMatTE {
        // The ground block goes in first so that the placing click on its top face has a block to
        // hit.
        h.world.setBlockState(ground, Blocks.field_150348_b.func_176223_P())
        give(owner, 0, Item.func_150898_a(BlockRegistry.TradeOMat))
        // The owner stands three blocks along +z from the machine's column with yaw 180, so the
        // machine placed next faces SOUTH toward it, which the first test checks.
        h.moveTo(owner, ground.x + 0.5, 64.0, ground.z + 3.5, 180f)
        h.rightClick(owner, ground, EnumFacing.UP)
        val pos = ground.func_177984_a()
        // This second right-click, by the owner, opens the edit screen rather than the trade
        // screen.
        h.rightClick(owner, pos, EnumFacing.SOUTH)
        assertTrue(owner.openContainer is TradeOMatEditContainer)
        // Container slots 31 and 32 are hotbar slots 0 and 1, so each pass of the loop picks a
        // stack up there and drops it into machine slot 0 (demand) or 1 (offer).
        owner.field_71071_by.func_70299_a(0, demand)
        owner.field_71071_by.func_70299_a(1, offer)
        for (slot in 0..1) {
            h.clickSlot(owner, 31 + slot, 0, ClickType.PICKUP)
            h.clickSlot(owner, slot, 0, ClickType.PICKUP)
        }
        h.closeContainer(owner)
        return h.world.func_175625_s(pos) as TradeOMatTE
    }

    private fun chest(te: TradeOMatTE, vararg stacks: ItemStack): TileEntityChest {
        val pos = te.pos.func_177982_a(1, 0, 0)
        h.world.setBlockState(pos, Blocks.CHEST.func_176223_P())
        val chest = h.world.func_175625_s(pos) as TileEntityChest
        // Stacks fill the chest in order from slot 0, so chest(te, ItemStack(cookie, 10)) puts ten
        // cookies in slot 0.
        stacks.forEachIndexed { i, s -> chest.items.setStackInSlot(i, s) }
        return chest
    }

    private fun slots(te: TradeOMatTE, vararg ids: Int) = ids.map { te.inventory.getStackInSlot(it).toString() }

    // The player puts the stack from hotbar slot 0 into the input with the mouse.
    private fun pay(p: EntityPlayerMP, item: Item, n: Int) {
        // Slot 31 is hotbar slot 0 and slot 2 is the machine's input; the last click on 31 puts
        // back whatever the input left on the cursor, so any refused rest returns to the hotbar.
        give(p, 0, item, n)
        h.clickSlot(p, 31, 0, ClickType.PICKUP)
        h.clickSlot(p, 2, 0, ClickType.PICKUP)
        h.clickSlot(p, 31, 0, ClickType.PICKUP)
    }

    /**
     * This copy changes only through Host.flush, so it lags the server until a tick or click sends
     * the change.
     */
    private fun client(te: TradeOMatTE) = h.clientWorld.func_175625_s(te.pos) as TradeOMatTE

    private fun drawn(): List<FontRenderer.Text> {
        val font = Minecraft.getMinecraft().fontRenderer
        // Clearing first leaves only the text that this one draw adds.
        font.drawn.clear()
        h.drawScreen(0, 0)
        return font.drawn
    }

    @Test
    fun `the owner sets a trade, a buyer pays into a chest for the offer, the front shows it and breaking drops it`() {
        val te = place(BlockPos(0, 63, 0), ItemStack(coal, 5), ItemStack(cookie, 3))
        assertEquals(EnumFacing.SOUTH, te.facing)
        val bare = BlockRegistry.TradeOMat.func_176223_P()
        assertEquals(bare, bare.func_185899_b(h.clientWorld, BlockPos(0, 200, 0)))
        assertEquals(owner.func_146103_bH().id, te.owner)
        assertEquals(listOf("5xitem.coal@0", "3xitem.cookie@0"), slots(te, 0, 1))
        val chest = chest(te, ItemStack(cookie, 10))
        // Before any trade the front renderer draws nothing, so the GL log stays empty.
        GlStateManager.reset()
        h.renderTileEntity(te.pos)
        assertEquals(listOf<String>(), GlStateManager.log)

        val buyer = h.player
        h.moveTo(buyer, 0.5, 64.0, 3.5, 180f)
        h.rightClick(buyer, te.pos, EnumFacing.SOUTH)
        assertTrue(buyer.openContainer is TradeOMatContainer && h.screen() is TradeOMatGUI)
        // Paying five coal sets off one trade on the next tick: the input empties and the output
        // gets three cookies. Chest slot 0 falls from 10 to 7, and the five coal land in the first
        // empty chest slot, 1.
        pay(buyer, coal, 5)
        h.tick()
        assertEquals(listOf("1xitem.air@0", "3xitem.cookie@0"), slots(te, 2, 3))
        assertEquals("[7xitem.cookie@0, 5xitem.coal@0]", (0..1).map { chest.items.getStackInSlot(it) }.toString())
        assertEquals(1, te.totalTradeCount)
        // The cookies land in inventory index 8 although index 0 is empty, so the shift-click
        // fills the player's slots from the end.
        h.clickSlot(buyer, 3, 0, ClickType.QUICK_MOVE)
        assertEquals("3xitem.cookie@0", inv(buyer, 8))
        h.tick()
        assertEquals(1, client(te).totalTradeCount)

        GlStateManager.reset()
        h.renderTileEntity(te.pos)
        // Facing SOUTH, the renderer turns by -180 degrees about the y axis and draws the offer
        // stack of three cookies in the FIXED transform.
        assertTrue(GlStateManager.log.containsAll(listOf("rotate -180.0 0.0 1.0 0.0", "renderItem 3xitem.cookie@0 0 0 FIXED")))
        assertEquals(0, GlStateManager.depth())
        h.closeContainer(buyer)
        // With the owner's hand emptied, breaking drops the demand stack, the offer stack and the
        // machine block itself.
        give(owner, 0, null)
        assertEquals("[5xitem.coal@0, 3xitem.cookie@0, 1xtile.tradeomat@0]", h.harvest(owner, te.pos).toString())
    }

    @Test
    fun `trades are refused without the offer, without room for the payment or in the output, and infinite mode needs no chest`() {
        val te = place(BlockPos(20, 63, 0), ItemStack(coal, 1), ItemStack(cookie, 40))
        val chest = chest(te, ItemStack(cookie, 30))
        val buyer = h.join("Refused")
        h.rightClick(buyer, te.pos, EnumFacing.SOUTH)
        pay(buyer, coal, 1)
        // Each trade needs 40 cookies but the chest holds 30, so the coal waits in the input and
        // stock reads 30 / 40 = 0.
        h.tick(64)
        assertEquals(listOf("1xitem.coal@0", "1xitem.air@0"), slots(te, 2, 3))
        assertEquals(0, te.stock)

        // Now 128 cookies give stock 3 (128 / 40 = 3.2, rounded down). But all 27 chest slots are
        // full and none holds coal, so the payment has no room and the trade still waits.
        chest.items.setStackInSlot(0, ItemStack(cookie, 64))
        chest.items.setStackInSlot(1, ItemStack(cookie, 64))
        for (i in 2..26) chest.items.setStackInSlot(i, ItemStack(bone, 64))
        h.tick(64)
        assertEquals(listOf("1xitem.coal@0", "1xitem.air@0"), slots(te, 2, 3))
        assertEquals(3, te.stock)

        // Emptying slot 26 makes room: the trade runs and the coal lands there. Stock falls to 88
        // / 40 = 2 and the count becomes 1.
        chest.items.setStackInSlot(26, ItemStack.field_190927_a)
        h.tick(64)
        assertEquals(listOf("1xitem.air@0", "40xitem.cookie@0"), slots(te, 2, 3))
        assertEquals("1xitem.coal@0", chest.items.getStackInSlot(26).toString())
        assertEquals(2, te.stock)
        assertEquals(1, te.totalTradeCount)
        // The first 40 cookies still sit in the output, so this second payment stays in the input.
        pay(buyer, coal, 1)
        h.tick()
        assertEquals(listOf("1xitem.coal@0", "40xitem.cookie@0"), slots(te, 2, 3))

        // Infinite mode is switched on by a round trip of the saved tag with isInfinite added.
        val tag = te.func_189515_b(NBTTagCompound())
        tag.setBoolean("isInfinite", true)
        te.func_145839_a(tag)
        // With the output cleared and the chest gone, the waiting coal trades anyway; stock reads
        // -1 in this mode and the count rises to 2.
        h.clickSlot(buyer, 3, 0, ClickType.QUICK_MOVE)
        h.world.setBlockState(chest.pos, Blocks.field_150348_b.func_176223_P())
        h.tick()
        assertEquals(listOf("1xitem.air@0", "40xitem.cookie@0"), slots(te, 2, 3))
        assertEquals(-1, te.stock)
        assertEquals(2, te.totalTradeCount)
        // Refused never closed its screen, yet after 600 more ticks a new player can open the
        // trade screen, so the lock has lapsed.
        val later = h.join("Later")
        h.tick(600)
        h.rightClick(later, te.pos, EnumFacing.SOUTH)
        assertTrue(later.openContainer is TradeOMatContainer)
    }

    @Test
    fun `slot rules and shift-click of both screens, down to the last hotbar slot`() {
        val te = place(BlockPos(40, 63, 0), ItemStack(coal, 5), ItemStack(cookie, 3))
        chest(te, ItemStack(cookie, 64))
        val buyer = h.join("Slots")
        h.rightClick(buyer, te.pos, EnumFacing.SOUTH)
        // Clicking the offer slot leaves the buyer's cursor holding 1xitem.air@0, so the offer
        // cannot be taken from the trade screen.
        h.clickSlot(buyer, 1, 0, ClickType.PICKUP)
        assertEquals("1xitem.air@0", buyer.field_71071_by.getItemStack().toString())
        give(buyer, 0, coal, 12)
        h.clickSlot(buyer, 31, 0, ClickType.QUICK_MOVE)
        h.clickSlot(buyer, 31, 0, ClickType.PICKUP)
        for (slot in listOf(0, 2, 3)) h.clickSlot(buyer, slot, 0, ClickType.PICKUP)
        // Whatever the shift-click and cursor clicks did with the twelve coal, slots 0 to 3 end as
        // place() left them. The buyer changed neither demand nor offer, and nothing stayed in the
        // input or output.
        assertEquals(listOf("5xitem.coal@0", "3xitem.cookie@0", "1xitem.air@0", "1xitem.air@0"), slots(te, 0, 1, 2, 3))
        h.clickSlot(buyer, 31, 0, ClickType.PICKUP)
        give(buyer, 0, coal, 5)
        // Five coal, the exact demand, shift-click from hotbar slot 0 into the input.
        h.clickSlot(buyer, 31, 0, ClickType.QUICK_MOVE)
        assertEquals("5xitem.coal@0", slots(te, 2)[0])
        // This tick runs the trade and leaves three cookies in the output for the shift-click
        // below.
        h.tick()

        // Every player slot except index 8 holds 64 bones, so the output's cookies can only go to
        // that last hotbar slot, container slot 39.
        for (i in 0..35) give(buyer, i, if (i == 8) null else bone, 64)
        h.clickSlot(buyer, 3, 0, ClickType.QUICK_MOVE)
        assertEquals(listOf("1xitem.air@0", "3xitem.cookie@0"), listOf(slots(te, 3)[0], inv(buyer, 8)))
        h.closeContainer(buyer)

        h.rightClick(owner, te.pos, EnumFacing.SOUTH)
        for (i in 0..35) give(owner, i, if (i == 8) null else bone, 64)
        // In the edit screen the owner may take the demand out, and the shift-click sends the five
        // coal to index 8.
        h.clickSlot(owner, 0, 0, ClickType.QUICK_MOVE)
        assertEquals(listOf("1xitem.air@0", "5xitem.coal@0"), listOf(slots(te, 0)[0], inv(owner, 8)))
        // Two coal shift into the now empty demand slot; a bone then finds no slot it may shift
        // into and stays at index 8.
        give(owner, 8, coal, 2)
        h.clickSlot(owner, 39, 0, ClickType.QUICK_MOVE)
        give(owner, 8, bone, 1)
        h.clickSlot(owner, 39, 0, ClickType.QUICK_MOVE)
        assertEquals("1xitem.bone@0", inv(owner, 8))
        // Placed by hand, seven coal go into the input slot of the edit screen, and the demand
        // keeps its two coal.
        give(owner, 8, coal, 7)
        h.clickSlot(owner, 39, 0, ClickType.PICKUP)
        h.clickSlot(owner, 2, 0, ClickType.PICKUP)
        assertEquals(listOf("2xitem.coal@0", "7xitem.coal@0"), slots(te, 0, 2))
        h.closeContainer(owner)
    }

    @Test
    fun `one trading player at a time - closing the screen or 600 machine ticks free the lock, the owner may always edit`() {
        val te = place(BlockPos(60, 63, 0), ItemStack(coal, 1), ItemStack(cookie, 1))
        val first = h.join("First")
        val second = h.join("Second")
        h.rightClick(first, te.pos, EnumFacing.SOUTH)
        h.rightClick(second, te.pos, EnumFacing.SOUTH)
        // Closing the client's own player's screen first means that a screen left from an earlier
        // test cannot pass the null check below.
        h.closeContainer(h.player)
        h.rightClick(h.player, te.pos, EnumFacing.SOUTH)
        // Second was refused with a status message while First held the lock, and the client's own
        // player got no screen either.
        assertEquals("Already in use!", second.statusMessages.last().func_150260_c())
        assertTrue(second.openContainer !is TradeOMatContainer && te.isGuiOpen && h.screen() == null)
        // The owner opens the edit screen although another player holds the lock.
        h.rightClick(owner, te.pos, EnumFacing.SOUTH)
        assertTrue(owner.openContainer is TradeOMatEditContainer)
        h.closeContainer(owner)
        h.closeContainer(first)
        h.rightClick(second, te.pos, EnumFacing.SOUTH)
        assertTrue(second.openContainer is TradeOMatContainer)

        // Second never closes its screen. After 600 ticks the lock still holds, and the 601st tick
        // frees it for First.
        h.tick(600)
        assertTrue(te.isGuiOpen)
        h.tick()
        h.rightClick(first, te.pos, EnumFacing.SOUTH)
        assertTrue(first.openContainer is TradeOMatContainer)

        // Saved while in use: the lock comes back and is freed 600 ticks later; the owner still edits.
        h.saveAndReload()
        h.tick(600)
        h.rightClick(second, te.pos, EnumFacing.SOUTH)
        assertEquals("Already in use!", second.statusMessages.last().func_150260_c())
        h.tick()
        h.rightClick(second, te.pos, EnumFacing.SOUTH)
        h.rightClick(owner, te.pos, EnumFacing.SOUTH)
        assertTrue(second.openContainer is TradeOMatContainer && owner.openContainer is TradeOMatEditContainer)
    }

    @Test
    fun `stock, open flag and trade count reach the client while its trade screen is open, and the screen draws the stock`() {
        val te = place(BlockPos(80, 63, 0), ItemStack(coal, 1), ItemStack(cookie, 4))
        val chest = chest(te)
        val me = h.player
        h.moveTo(me, 80.5, 64.0, 3.5, 180f)
        h.rightClick(me, te.pos, EnumFacing.SOUTH)
        // Right after the click the client copy does not yet show the machine as open; after 64
        // ticks it does.
        assertTrue(!client(te).isGuiOpen)
        h.tick(64)
        assertTrue(client(te).isGuiOpen)
        // With no cookies the screen draws stock 0, in a different colour value from the one used
        // below for a stock of 9.
        assertTrue(drawn().contains(FontRenderer.Text("0", 97, 96, 16733525)))

        // 37 cookies at 4 per trade give stock 9, since 37 / 4 = 9.25 rounds down.
        chest.items.setStackInSlot(3, ItemStack(cookie, 37))
        h.tick(64)
        assertEquals(9, client(te).stock)
        assertTrue(drawn().contains(FontRenderer.Text("9", 97, 96, 4210752)))

        // Far from the machine the screen stays open, yet 45 cookies (stock 11) reach only the
        // server. The client keeps 9 until the player comes back, and then one tick brings 11.
        h.moveTo(me, 500.0, 64.0, 0.0, 0f)
        chest.items.setStackInSlot(4, ItemStack(cookie, 8))
        h.tick(64)
        assertEquals(listOf(11, 9), listOf(te.stock, client(te).stock))
        h.moveTo(me, 80.5, 64.0, 3.5, 180f)
        h.tick()
        assertEquals(11, client(te).stock)

        // Once the screen is closed, 53 cookies give 13 on the server while the client copy stays
        // at 11.
        h.closeContainer(me)
        chest.items.setStackInSlot(5, ItemStack(cookie, 8))
        h.tick(64)
        assertEquals(listOf(13, 11), listOf(te.stock, client(te).stock))
    }

    @Test
    fun `a computer sets the computer-mode trade, reads the manual one, and the screen and trade follow it`() {
        val te = place(BlockPos(100, 63, 0), ItemStack(coal, 5), ItemStack(cookie, 3))
        val chest = chest(te, ItemStack(bone, 10), ItemStack(Items.field_151133_ar, 16), ItemStack(Items.field_151133_ar, 16))
        val pos = te.pos
        // The peripheral answers on any side it is asked on, UP and WEST here, and gives stacks as
        // NBT strings.
        assertEquals("{id:\"minecraft:cookie\",Count:3b,Damage:0s}", h.callPeripheral(pos, EnumFacing.UP, "getOfferItem")[0])
        assertEquals("{id:\"minecraft:coal\",Count:5b,Damage:0s}", h.callPeripheral(pos, EnumFacing.WEST, "getDemandItem")[0])
        h.callPeripheral(pos, EnumFacing.NORTH, "setComputerMode", true)
        // setTradeOffer takes the offer first and the demand second, but the tile entity keeps the
        // computer-mode demand in slot 4 and the offer in slot 5.
        h.callPeripheral(pos, EnumFacing.NORTH, "setTradeOffer", "{id:\"minecraft:bone\",Count:4b,Damage:0s}", "{id:\"minecraft:coal\",Count:2b,Damage:0s}")
        assertEquals(listOf("2xitem.coal@0", "4xitem.bone@0"), slots(te, 4, 5))

        val me = h.player
        h.moveTo(me, 100.5, 64.0, 3.5, 180f)
        h.rightClick(me, pos, EnumFacing.SOUTH)
        val render = Minecraft.getMinecraft().func_175599_af().rendered
        render.clear()
        h.drawScreen(0, 0)
        // In computer mode the screen draws the computer-set demand and offer, not the manual five
        // coal and three cookies.
        assertEquals(listOf("2xitem.coal@0 56 32", "4xitem.bone@0 56 86"), render.take(2).map { "${it.stack} ${it.x} ${it.y}" })
        pay(me, coal, 2)
        h.tick()
        // Two coal buy four bones, taken from the ten in chest slot 0.
        assertEquals(listOf("1xitem.air@0", "4xitem.bone@0"), slots(te, 2, 3))
        // An offer over its item's stack size is refused, and nothing leaves the chest.
        h.clickSlot(me, 3, 0, ClickType.QUICK_MOVE)
        give(me, 8, null)
        h.callPeripheral(pos, EnumFacing.NORTH, "setTradeOffer", "{id:\"minecraft:bucket\",Count:20b,Damage:0s}", "{id:\"minecraft:coal\",Count:2b,Damage:0s}")
        pay(me, coal, 2)
        h.tick()
        // The chest holds 32 in its two 16-stacks, so the refusal comes from the single offer
        // stack of 20, not from stock; the two coal stay in the input.
        assertEquals(listOf("2xitem.coal@0", "1xitem.air@0", "16xitem.bucket@0"), slots(te, 2, 3) + chest.items.getStackInSlot(1).toString())
        h.closeContainer(me)
        h.saveAndReload()
        val reloaded = h.world.func_175625_s(pos) as TradeOMatTE
        // Computer mode survives the save and reload.
        assertEquals(true, reloaded.computerMode)

        h.callPeripheral(pos, EnumFacing.NORTH, "setComputerMode", false)
        assertEquals(false, reloaded.computerMode)
        give(owner, 0, null)
        // The drops hold the manual trade, the two coal left in the input and the block; the
        // computer-set stacks in slots 4 and 5 are not among them.
        assertEquals("[5xitem.coal@0, 3xitem.cookie@0, 2xitem.coal@0, 1xtile.tradeomat@0]", h.harvest(owner, pos).toString())
    }

    @Test
    fun `peripheral calls without arguments give the signature, wrong ones the API's error, bad NBT changes nothing`() {
        val te = place(BlockPos(120, 63, 0), ItemStack(coal, 1), ItemStack(cookie, 1))
        // Every call goes to the DOWN side and must throw LuaException; the helper returns its
        // message.
        fun error(method: String, vararg args: Any) =
            assertThrows<LuaException> { h.callPeripheral(te.pos, EnumFacing.DOWN, method, *args) }.message
        // With no arguments at all, the message is the method's signature rather than a
        // bad-argument error.
        assertEquals("Method signature: setComputerMode(boolean mode)", error("setComputerMode"))
        assertEquals("Method signature: setTradeOffer(ItemStack offer, ItemStack demand)", error("setTradeOffer"))
        // The string "true" is not accepted where a boolean belongs.
        assertEquals("bad argument #1 (expected boolean, got string)", error("setComputerMode", "true"))
        // With only the first string given, the check fails on the missing second one.
        assertEquals("bad argument #2 (expected string, got nil)", error("setTradeOffer", "{}"))
        // The second NBT string is cut short and throws. The valid first stack is not stored
        // either, so slots 4 and 5 take nothing from the call and computer mode stays off.
        assertThrows<Exception> { h.callPeripheral(te.pos, EnumFacing.DOWN, "setTradeOffer", "{id:\"minecraft:bone\",Count:1b}", "{id:") }
        assertEquals(listOf("1xitem.air@0", "1xitem.air@0"), slots(te, 4, 5))
        assertEquals(false, te.computerMode)
    }
}
