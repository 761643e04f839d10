/*
 * Checks the sign-in API descriptions zx.g and zx.h. Each must carry its own name, builder and
 * key, and the two keys must differ. Each builder must return an l holding the options and
 * settings it was given and whether its API is public.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.common.internal.t;
import com.google.android.gms.signin.internal.l;

import org.junit.Test;

/** The sign-in APIs: each builder with its own key, and the clients they build from their options. */
public class SignInApiTest {
    private final t settings = new t();

    @Test
    public void eachApiPairsItsBuilderWithItsOwnKey() {
        assertEquals("SignIn.API", zx.g.name);
        assertSame(zx.c, zx.g.builder);
        assertSame(zx.a, zx.g.key);
        assertEquals("SignIn.INTERNAL_API", zx.h.name);
        assertSame(zx.d, zx.h.builder);
        assertSame(zx.b, zx.h.key);
        assertNotSame(zx.a, zx.b);
    }

    @Test
    public void publicBuilderUsesTheGivenOptionsOrTheDefault() {
        aad options = new aad();
        l client = (l) zx.c.a(null, null, settings, options, null, null);
        assertSame(options, client.options);
        assertSame(settings, client.clientSettings);
        assertTrue(client.publicApi);
        assertSame(aad.a, ((l) zx.c.a(null, null, settings, null, null, null)).options);
        // Options wrapped in aaa must fail here with ClassCastException, and null options must
        // give the default aad.a.
        assertThrows(ClassCastException.class, () -> zx.c.a(null, null, settings, new aaa(options), null, null));
    }

    @Test
    public void internalBuilderTakesTheOptionsThatItsInternalOptionsGive() {
        aad options = new aad();
        l client = (l) zx.d.a(null, null, settings, new aaa(options), null, null);
        assertSame(options, client.options);
        assertFalse(client.publicApi);
        // The internal builder is expected to reach its aad through the aaa wrapper and to throw
        // on null options.
        assertThrows(NullPointerException.class, () -> zx.d.a(null, null, settings, null, null, null));
    }
}
