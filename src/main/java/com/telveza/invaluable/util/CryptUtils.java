/*
 * Keeps preference values encrypted at rest while callers use the ordinary SharedPreferences and
 * Editor interfaces. EncryptedPreferences and EncryptedEditor wrap the file's own reader and
 * editor: every put goes through encrypt, and every get goes through decrypt before parsing.
 * Numbers and booleans are stored as their encrypted String form and parsed back on read. The AES
 * key is derived once and cached in a static field shared by all instances.
 */
package com.telveza.invaluable.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of values kept in preferences: AES-GCM with a key derived by PBKDF2, each value
 * stored as Base64 of a fresh 12-byte IV followed by the ciphertext. getEncryptedPref and
 * getEncryptedPrefEditor read and write a preferences file whose values are all encrypted this
 * way; keys stay plain.
 */
public class CryptUtils {

    /**
     * The file holds only Base64 ciphertext, so reading it without these wrappers gives unreadable
     * text rather than the values.
     */
    private static final String PREFS_NAME = "encrypted_prefs";
    /**
     * GCM authenticates the data, so decrypt rejects any stored text that was altered or made with
     * another key.
     */
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * Stored layout is IV then ciphertext plus a 16-byte tag (TAG_BITS / 8); "abc" gives 12 + 3 +
     * 16 = 31 bytes, which Base64 turns into 44 characters.
     */
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    /**
     * Passphrase and salt are fixed, so every install and run derives the same key; changing
     * either makes all values already stored decrypt to "".
     */
    private static final char[] PASSPHRASE = "telveza-encrypted-prefs".toCharArray();
    private static final byte[] SALT = "telveza-prefs-salt".getBytes(StandardCharsets.UTF_8);

    /**
     * Cached derived key; null until the first getKey call.
     */
    private static SecretKeySpec key;

    /**
     * Synchronized so concurrent first calls derive the key only once; 10000 PBKDF2 rounds are
     * slow, hence the cache, and 256 bits gives a 32-byte AES key.
     */
    private static synchronized SecretKeySpec getKey() throws Exception {
        if (key == null) {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            byte[] encoded = factory.generateSecret(new PBEKeySpec(PASSPHRASE, SALT, 10000, 256)).getEncoded();
            key = new SecretKeySpec(encoded, "AES");
        }
        return key;
    }

    /**
     * Null gives null.
     */
    private static String encrypt(String plainText) {
        // Null passes through, so putString(key, null) hands null to the editor, which Android
        // treats as removing the key.
        if (plainText == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh random IV on each call makes the same text encrypt differently every time.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(), new GCMParameterSpec(TAG_BITS, iv));
            byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // IV first, then ciphertext, the order decrypt splits at IV_LENGTH.
            byte[] out = new byte[iv.length + cipherText.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(cipherText, 0, out, iv.length, cipherText.length);
            // NO_WRAP keeps the text on one line, matching the flag decrypt uses.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // Failures become unchecked so the put methods keep the Editor signatures.
            throw new IllegalStateException("Encryption failed", e);
        }
    }

    /**
     * Decrypts a value written by this class. Null, empty text or text that does not decrypt with
     * this key gives "".
     */
    public static String decrypt(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) {
            return "";
        }
        try {
            byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
            // Nothing past the IV means no ciphertext; text shorter than IV plus tag still fails
            // in doFinal and is caught below.
            if (in.length <= IV_LENGTH) {
                return "";
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The IV is read back from the first 12 bytes.
            cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
            // doFinal checks the tag before returning any text.
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, a wrong key and a failed tag all end here, so "" cannot be told apart
            // from a stored empty string.
            return "";
        }
    }

    public static SharedPreferences getEncryptedPref(Context context) {
        // A new wrapper per call; it holds no state of its own, so all wrappers see the same file.
        return new EncryptedPreferences(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    public static SharedPreferences.Editor getEncryptedPrefEditor(Context context) {
        // Writes take effect only when commit or apply is called on this editor.
        return getEncryptedPref(context).edit();
    }

    /**
     * Every value is kept as the encrypted text of its String form and read back through it.
     */
    private static class EncryptedPreferences implements SharedPreferences {
        private final SharedPreferences prefs;

        EncryptedPreferences(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Nullable
        private String read(String key) {
            String value = prefs.getString(key, null);
            return value == null ? null : decrypt(value);
        }

        @Override
        public Map<String, ?> getAll() {
            Map<String, Object> all = new HashMap<>();
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                Object value = entry.getValue();
                // Entries stored as strings are decrypted; any other entry is read as a string
                // set. Numbers written by putInt come back here as Strings, not boxed numbers.
                all.put(entry.getKey(), value instanceof String ? decrypt((String) value) : getStringSet(entry.getKey(), null));
            }
            return all;
        }

        @Nullable
        @Override
        public String getString(String key, @Nullable String defValue) {
            String value = read(key);
            return value == null ? defValue : value;
        }

        @Nullable
        @Override
        public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
            // A HashSet keeps no order, and members that fail to decrypt all become "" and merge
            // into one.
            Set<String> values = prefs.getStringSet(key, null);
            if (values == null) {
                return defValues;
            }
            Set<String> decrypted = new HashSet<>();
            for (String value : values) {
                decrypted.add(decrypt(value));
            }
            return decrypted;
        }

        @Override
        public int getInt(String key, int defValue) {
            String value = read(key);
            // Ints are stored as decimal text: 42 is kept as "42".
            return value == null ? defValue : Integer.parseInt(value);
        }

        @Override
        public long getLong(String key, long defValue) {
            String value = read(key);
            return value == null ? defValue : Long.parseLong(value);
        }

        @Override
        public float getFloat(String key, float defValue) {
            String value = read(key);
            return value == null ? defValue : Float.parseFloat(value);
        }

        @Override
        public boolean getBoolean(String key, boolean defValue) {
            String value = read(key);
            // Only "true", ignoring case, gives true.
            return value == null ? defValue : Boolean.parseBoolean(value);
        }

        @Override
        public boolean contains(String key) {
            // Keys are stored in plain text, so the underlying check is enough.
            return prefs.contains(key);
        }

        @Override
        public Editor edit() {
            return new EncryptedEditor(prefs.edit());
        }

        @Override
        public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            // Listeners receive plain keys but must read values through this wrapper to get
            // decrypted text.
            prefs.registerOnSharedPreferenceChangeListener(listener);
        }

        @Override
        public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            prefs.unregisterOnSharedPreferenceChangeListener(listener);
        }
    }

    private static class EncryptedEditor implements SharedPreferences.Editor {
        private final SharedPreferences.Editor editor;

        EncryptedEditor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public SharedPreferences.Editor putString(String key, @Nullable String value) {
            // Returning this keeps chained puts on the wrapper, so they are encrypted too.
            editor.putString(key, encrypt(value));
            return this;
        }

        @Override
        public SharedPreferences.Editor putStringSet(String key, @Nullable Set<String> values) {
            Set<String> encrypted = null;
            if (values != null) {
                encrypted = new HashSet<>();
                for (String value : values) {
                    // Each member is encrypted with its own IV, so the stored set has one distinct
                    // entry per member.
                    encrypted.add(encrypt(value));
                }
            }
            editor.putStringSet(key, encrypted);
            return this;
        }

        @Override
        public SharedPreferences.Editor putInt(String key, int value) {
            // Goes through putString, so the int is stored as encrypted text and the file's own
            // getInt cannot read it.
            return putString(key, String.valueOf(value));
        }

        @Override
        public SharedPreferences.Editor putLong(String key, long value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public SharedPreferences.Editor putFloat(String key, float value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public SharedPreferences.Editor putBoolean(String key, boolean value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public SharedPreferences.Editor remove(String key) {
            // Keys are plain, so remove and clear pass straight through.
            editor.remove(key);
            return this;
        }

        @Override
        public SharedPreferences.Editor clear() {
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return editor.commit();
        }

        @Override
        public void apply() {
            editor.apply();
        }
    }
}
