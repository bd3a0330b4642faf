// Stand-in for Forge's model loader (net.minecraftforge.client.model), for this mod's build: records what the
// mod registers, readable through itemModels(), meshDefinitions() and stateMappers().
package net.minecraftforge.client.model;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.item.Item;

public class ModelLoader {
    public record ItemMeta(Item item, int meta) {}

    private static final Map<ItemMeta, ModelResourceLocation> ITEM_MODELS = new LinkedHashMap<>();
    private static final Map<Item, ItemMeshDefinition> MESH_DEFINITIONS = new LinkedHashMap<>();
    private static final Map<Block, IStateMapper> STATE_MAPPERS = new LinkedHashMap<>();

    /**
     * Only records the pairing, while Forge later bakes the named model.
     */
    public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation model) {
        ITEM_MODELS.put(new ItemMeta(item, meta), model);
    }

    public static void setCustomMeshDefinition(Item item, ItemMeshDefinition mesh) { MESH_DEFINITIONS.put(item, mesh); }

    public static void setCustomStateMapper(Block block, IStateMapper mapper) { STATE_MAPPERS.put(block, mapper); }

    public static Map<ItemMeta, ModelResourceLocation> itemModels() { return ITEM_MODELS; }
    public static Map<Item, ItemMeshDefinition> meshDefinitions() { return MESH_DEFINITIONS; }
    public static Map<Block, IStateMapper> stateMappers() { return STATE_MAPPERS; }
}
