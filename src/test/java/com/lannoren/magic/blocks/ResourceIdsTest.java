/*
 * Checks by reflection that each public field of DrawableIds and LayoutIds holds the same int as
 * the field of the same name in R.drawable and R.layout.
 */
package com.lannoren.magic.blocks;

import static org.junit.Assert.assertEquals;

import app.resources.DrawableIds;
import app.resources.LayoutIds;

import java.lang.reflect.Field;

import org.junit.Test;

public class ResourceIdsTest {

    private static void assertSameIds(Class<?> table, Class<?> r) throws Exception {
        for (Field field : table.getFields()) {
            // A name missing from R throws NoSuchFieldException and fails the test; on a mismatch
            // the field name is the assertion message.
            assertEquals(field.getName(), r.getField(field.getName()).getInt(null), field.getInt(null));
        }
    }

    @Test
    public void tablesMatchR() throws Exception {
        assertSameIds(DrawableIds.class, R.drawable.class);
        assertSameIds(LayoutIds.class, R.layout.class);
    }
}
