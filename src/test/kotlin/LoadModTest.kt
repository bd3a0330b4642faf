/*
 * Starts a client with the mod and checks in a single test what registration leaves behind. It
 * covers the counts of the mod's blocks and items, the item class each block's item gets, a
 * furnace recipe and ore dictionary names, the radioactive waste fluid and its bucket, the
 * creative tab icon, and the client model registrations.
 */
import host.Host
import net.minecraft.block.Block
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.FurnaceRecipes
import net.minecraftforge.client.model.ModelLoader
import net.minecraftforge.fluids.FluidRegistry
import net.minecraftforge.fluids.FluidStack
import net.minecraftforge.fluids.FluidUtil
import net.minecraftforge.oredict.OreDictionary
import net.renmevik.recookiecaves.BlockRegistry
import net.renmevik.recookiecaves.CreativeTab
import net.renmevik.recookiecaves.FluidsInit
import net.renmevik.recookiecaves.ItemRegistry
import net.renmevik.recookiecaves.block.StoneVariantBlock
import net.renmevik.recookiecaves.block.base.BaseStairs
import net.renmevik.recookiecaves.block.base.BaseWall
import net.renmevik.recookiecaves.block.plushie.Cookie
import net.renmevik.recookiecaves.block.plushie.GenericPlushie
import net.renmevik.recookiecaves.item.StoneVariantItemBlock
import net.renmevik.recookiecaves.item.VariantItemBlock
import net.renmevik.recookiecaves.variant.StoneVariant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class LoadModTest {
    @Test
    fun `a client start registers every block with its item, the fluid, recipes and ore names`() {
        Host.startClient("net.renmevik.recookiecaves.Core")
        // Keeps only entries in the mod's namespace; the !! fails the test if any registered entry
        // has no name.
        val blocks = Block.field_149771_c.filter { it.registryName!!.namespace == "recookiecaves" }
        val items = Item.field_150901_e.filter { it.registryName!!.namespace == "recookiecaves" }
        assertEquals(74, blocks.size)
        // Items outnumber blocks by one.
        assertEquals(75, items.size)
        assertTrue(blocks.any { it.registryName.toString() == "recookiecaves:lamp" })
        assertTrue(blocks.any { it.registryName.toString() == "recookiecaves:stone_slab_double" })

        for (block in BlockRegistry.BLOCKS) {
            val item = Item.func_150898_a(block)
            // Stone variant blocks and walls get StoneVariantItemBlock; stairs and plushies get
            // the mod's ItemBlock; any other block gets VariantItemBlock.
            val expected = when (block) {
                is StoneVariantBlock, is BaseWall -> StoneVariantItemBlock::class.java
                is BaseStairs, is GenericPlushie -> net.renmevik.recookiecaves.item.ItemBlock::class.java
                else -> VariantItemBlock::class.java
            }
            assertEquals(expected, item.javaClass, "item of ${block.registryName}")
            // Each item must be registered under its block's name.
            assertEquals(block.registryName, item.registryName)
        }
        // The half slab is checked separately: its item is the mod's ItemSlab.
        assertEquals(net.renmevik.recookiecaves.item.ItemSlab::class.java, Item.func_150898_a(BlockRegistry.STONE_SLAB.halfSlab).javaClass)

        // Smelting basalt cobble gives smooth stone with the same basalt metadata, so the variant
        // carries through the recipe.
        val smelted = FurnaceRecipes.instance().getSmeltingResult(ItemStack(BlockRegistry.COBBLE_STONE, 1, StoneVariant.BASALT.meta))
        assertEquals(Item.func_150898_a(BlockRegistry.SMOOTH_STONE), smelted.func_77973_b())
        assertEquals(StoneVariant.BASALT.meta, smelted.func_77960_j())
        assertEquals(6, OreDictionary.getOres("stone").size)
        assertEquals(6, OreDictionary.getOres("cobblestone").size)
        assertEquals(6, OreDictionary.getOres("bricksStone").size)
        // The gel must sit at index 3 of the slimeball entries, so this depends on the order in
        // which the entries were added.
        assertEquals(ItemRegistry.PURPLE_MUSHROOM_GEL, OreDictionary.getOres("slimeball")[3].func_77973_b())

        assertEquals(FluidsInit.RADIOACTIVE_WASTE, FluidRegistry.getFluid("radioactive_waste"))
        assertTrue(FluidRegistry.getBucketFluids().contains(FluidsInit.RADIOACTIVE_WASTE))
        val bucket = FluidUtil.getFilledBucket(FluidStack(FluidsInit.RADIOACTIVE_WASTE, 1000))
        // The filled bucket names its fluid in its NBT.
        assertEquals("radioactive_waste", bucket.func_77978_p()!!.getString("FluidName"))
        // Core here is the private helper at the bottom of this class, not the mod class.
        assertEquals(BlockRegistry.RADIOACTIVE_WASTE, Block.field_149771_c.func_82594_a(Core("radioactive_waste")))

        assertEquals(Item.func_150898_a(Cookie), CreativeTab.iconItemStack.func_77973_b())
        assertTrue(ModelLoader.itemModels().isNotEmpty())
        assertNotNull(Item.func_150898_a(GenericPlushie).tileEntityItemStackRenderer)
        assertTrue(Items.field_151044_h.registryName.toString() == "minecraft:coal")
    }

    /**
     * Shadows the mod's name inside this class and builds a resource location in the mod's
     * namespace through Core.getResource.
     */
    private fun Core(path: String) = net.renmevik.recookiecaves.Core.getResource(path)
}
