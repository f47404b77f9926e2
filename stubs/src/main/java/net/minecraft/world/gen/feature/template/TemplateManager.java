// Stand-in for Minecraft's TemplateManager: reads templates from the resources and keeps them.
package net.minecraft.world.gen.feature.template;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/**
 * Unlike Minecraft, which gives null for a template it cannot find, this stub caches and gives an
 * empty one of size 0.
 */
public class TemplateManager {
    private final Map<ResourceLocation, Template> templates = new HashMap<>();

    /**
     * The template with that id, read from data/ns/structures/path.nbt; an empty one when there is
     * none.
     */
    public Template func_200219_b(ResourceLocation id)
    {
        return templates.computeIfAbsent(id, TemplateManager::read);
    }

    private static Template read(ResourceLocation id)
    {
        String file = "data/" + id.getNamespace() + "/structures/" + id.getPath() + ".nbt";
        try (InputStream stream = TemplateManager.class.getClassLoader().getResourceAsStream(file)) {
            if (stream == null) {
                System.out.println("WARNING: no template " + id + " (" + file + ")");
                return new Template(new BlockPos(0, 0, 0));
            }
            DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)));
            in.readByte();
            in.readUTF();
            // Only the size is read, though Minecraft also reads the template's blocks and
            // entities.
            List<?> size = (List<?>) ((Map<?, ?>) readTag(in, 10)).get("size");
            return new Template(new BlockPos((Integer) size.get(0), (Integer) size.get(1), (Integer) size.get(2)));
        }
        catch (IOException e) {
            // Minecraft logs a read error and gives null; this stub throws.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads the payload of one NBT tag of the given type.
     */
    private static Object readTag(DataInputStream in, int type) throws IOException
    {
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 8: return in.readUTF();
            case 9: {
                int elementType = in.readByte();
                List<Object> list = new ArrayList<>();
                for (int i = in.readInt(); i > 0; i--) {
                    list.add(readTag(in, elementType));
                }
                return list;
            }
            case 10: {
                Map<String, Object> compound = new HashMap<>();
                for (int tagType = in.readByte(); tagType != 0; tagType = in.readByte()) {
                    compound.put(in.readUTF(), readTag(in, tagType));
                }
                return compound;
            }
            case 7:
            case 11:
            case 12: {
                int length = in.readInt() * (type == 7 ? 1 : type == 11 ? 4 : 8);
                byte[] array = new byte[length];
                in.readFully(array);
                return array;
            }
            default:
                throw new IOException("unknown NBT tag type " + type);
        }
    }
}
