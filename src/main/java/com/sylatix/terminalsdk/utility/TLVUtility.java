/*
 * Turns BER-TLV bytes into trees of BerTlv nodes, searches and edits those trees, and writes them
 * back to bytes. conditionalTlvParsing skips zero padding, reads each tag through getCurrentTag
 * and parseTagBytes, reads the length through getTLVLengthInfo or as one raw byte for DOL content,
 * takes the value through extractValue, and recurses into constructed tags. The edit entry points
 * parse first, match nodes by tag number and hand the list to formByteArrayFromTlvList. Node
 * accessors and byte helpers are called by reflection, with names rebuilt by decodeName from
 * encryptedNames, so the static initializer must fill that table first. The static counters, depth
 * and logging fields are shared across calls without synchronization.
 */
package com.sylatix.terminalsdk.utility;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;
import com.sylatix.terminalsdk.exception.LibraryUncheckedException;
import com.sylatix.terminalsdk.internal.CharCipher;
import com.sylatix.terminalsdk.internal.ClassTable;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.objects.ContentType;
import com.sylatix.terminalsdk.objects.TLVLengthInfo;
import com.protection.cache.MethodCache;
import com.protection.model.CipherCursor;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The class has methods which can used for TLV parsing and manipulation operations.
 */
public abstract class TLVUtility {

	// Encoded table from which reflective class and member names are rebuilt
	private static byte[] encryptedNames = null;
	/**
	 * Base offset seed for decodeName. initEncryptedNames sets it to 131, and callers either add 5
	 * to it or OR it with 0x20 before passing it on, so the offset seeds they pass are 136 and
	 * 163.
	 */
	private static int encryptedOffset;
	/**
	 * Alphabet for decodeString. Every character is first mapped through a cached reflective
	 * method, and a slice of that mapped copy becomes the output.
	 */
	private static char[] decrypt_chars;
	/**
	 * Key handed to CharCipher.decode. decrypt also multiplies it into the per-character XOR.
	 */
	private static long decrypt_key;
	// Branch counters driving the opaque predicates of this class
	private static int decrypt_counterA;
	/**
	 * Each update adds a small constant to the other counter and keeps the remainder modulo 128,
	 * so both counters stay in 0 to 127 and their parity selects the branch a method takes.
	 */
	private static int decrypt_counterB;
	/**
	 * Nesting level of conditionalTlvParsing. It is -1 when no parse is running and is incremented
	 * on each entry. It is saved and restored around recursive calls, and reset to -1 on normal
	 * exit and on every error path.
	 */
	private static int depth;
	/**
	 * Holds the interned result of one decrypt call made during class initialization.
	 */
	private static String decodedConstant;
	/**
	 * Set by switchLogging. When true, conditionalTlvParsing hands each non-null extracted value
	 * to logTag.
	 */
	private static boolean logging;
	private static StringBuilder logBuilder;

	static {
		// Replaced on the next line, where initEncryptedNames sets the offset to 131 along with
		// the table.
		encryptedOffset = 0;
		// The table and offset must exist before anything calls decodeName. initChars and initKey
		// must run before decodeString or decrypt, and decrypt is first used a few lines below.
		initEncryptedNames();
		initChars();
		decrypt_counterA = 0;
		decrypt_counterB = 1;
		// decrypt reads decrypt_key and both counters, so the key and the seeds 0 and 1 must be in
		// place before the interned constant below is computed.
		initKey();
		depth = -1;
		decodedConstant = decrypt("").intern();
		logging = false;
		logBuilder = new StringBuilder();
		// With counterA still 0 the step is 91, which is odd. The switch selector is therefore 42,
		// control reaches the default branch, and initialization finishes with counterB at 91.
		int step = decrypt_counterA + 91;
		decrypt_counterB = step % 128;
		switch (step % 2 == 0 ? 33 : 42) {
			case 33:
				try {
					((TLVUtility) null).superHashCode();
					throw null;
				} catch (Throwable e) {
					throw e;
				}
			default:
				break;
		}
	}

	/**
	 * Builds a string into result[0] from decrypt_chars, with params supplying offset, length,
	 * shift and rotation in that order. The alphabet is mapped through a cached one-argument
	 * method, and length chars are copied from offset. When a mask is given, each char is combined
	 * with the previous output char by one of two cached two-argument methods. The slice is then
	 * rotated left by rotation, reversed when reverse is set, and each char is lowered by shift.
	 * Any failure is unwrapped to its cause and rethrown unchecked.
	 */
	private static void decodeString(String mask, int[] params, boolean reverse, Object[] result) {
		try {
			byte[] maskBytes = mask != null ? mask.getBytes("") : null;
			CipherCursor cursor = new CipherCursor();
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] source = decrypt_chars;
			Throwable error;
			decoding: {
				if (source != null) {
					int sourceLength = source.length;
					char[] mapped = new char[sourceLength];
					for (int index = 0; index < sourceLength; index++) {
						char current = source[index];
						char decoded;
						try {
							Object[] args = {(int) current};
							// MethodCache.create is reached only when the id lookup returns null.
							// The object it returns is used as the java.lang.reflect.Method that
							// performs the mapping.
							Object method = MethodCache.get(125410603);
							if (method == null) {
								method = MethodCache.create((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
										22 - View.MeasureSpec.getMode(0), View.MeasureSpec.getMode(0) + 12890,
										909767406, false, "", new Class[]{int.class});
							}
							// The reflective result is unboxed from Character, so the cached
							// method must return a char.
							decoded = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							error = e;
							break decoding;
						}
						mapped[index] = decoded;
					}
					source = mapped;
				}
				char[] chars = new char[length];
				// Throws ArrayIndexOutOfBoundsException when offset plus length runs past the
				// mapped alphabet.
				System.arraycopy(source, offset, chars, 0, length);
				if (maskBytes != null) {
					char[] mixed = new char[length];
					cursor.position = 0;
					// previous starts as the zero char, so the first character of the slice is
					// combined with zero.
					char previous = '\0';
					while (cursor.position < length) {
						// A mask byte of exactly 1 selects the first combining method; any other
						// value, including 0, selects the second. The mask must be at least length
						// bytes long.
						if (maskBytes[cursor.position] == 1) {
							int index = cursor.position;
							char current = chars[cursor.position];
							char decoded;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Object method = MethodCache.get(-963850843);
								if (method == null) {
									method = MethodCache.create((char) (55038
											- (ViewConfiguration.getScrollDefaultDelay() >> 16)),
											85 - (ViewConfiguration.getLongPressTimeout() >> 16),
											6941 - ExpandableListView.getPackedPositionChild(0L), -137584032, false,
											"", new Class[]{int.class, int.class});
								}
								decoded = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								error = e;
								break decoding;
							}
							mixed[index] = decoded;
						} else {
							int index = cursor.position;
							char current = chars[cursor.position];
							char decoded;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Object method = MethodCache.get(-1825992633);
								if (method == null) {
									method = MethodCache.create((char) (45613 - TextUtils.indexOf("", '0')),
											(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 16,
											(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 260, -1570111614,
											false, "", new Class[]{int.class, int.class});
								}
								decoded = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								error = e;
								break decoding;
							}
							mixed[index] = decoded;
						}
						// Each produced char feeds the next position, so every output char depends
						// on all earlier chars in the slice.
						previous = mixed[cursor.position];
						// The loop never increments cursor.position directly. Only the reflective
						// call that receives the cursor can move it forward, so the loop ends only
						// if that call advances position.
						try {
							Object[] args = new Object[2];
							args[1] = cursor;
							args[0] = cursor;
							Object method = MethodCache.get(819207671);
							if (method == null) {
								method = MethodCache.create((char) (TextUtils.getCapsMode("", 0, 0) + 43194),
										TextUtils.indexOf("", "", 0) + 17, View.MeasureSpec.getSize(0) + 33499,
										26505778, false, "", new Class[]{Object.class, Object.class});
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e) {
							error = e;
							break decoding;
						}
					}
					chars = mixed;
				}
				// Rotates left by rotation. With length 5, rotation 2 and chars abcde, split is 3:
				// ab moves to the end and cde to the front, giving cdeab. rotation must not exceed
				// length.
				if (rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					int split = length - rotation;
					System.arraycopy(copy, 0, chars, split, rotation);
					System.arraycopy(copy, rotation, chars, 0, split);
				}
				// Reversal runs after rotation, so the cdeab from the example above becomes baedc.
				if (reverse) {
					char[] reversed = new char[length];
					cursor.position = 0;
					while (cursor.position < length) {
						reversed[cursor.position] = chars[length - cursor.position - 1];
						cursor.position++;
					}
					chars = reversed;
				}
				// params[2] holds the same value as shift. Each char is lowered by it; for
				// example, a shift of 3 turns d into a.
				if (shift > 0) {
					cursor.position = 0;
					while (cursor.position < length) {
						chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
						cursor.position++;
					}
				}
				result[0] = new String(chars);
				return;
			}
			// Reflective invoke wraps exceptions thrown by the target, so the cause is rethrown
			// when present to surface the original exception.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Must run before decodeString reads the alphabet. The static initializer calls it right after
	 * initEncryptedNames.
	 */
	static void initChars() {
		decrypt_chars = new char[] {};
	}

	/**
	 * Sets the key used by decrypt. The static initializer calls it before the first decrypt.
	 */
	static void initKey() {
		decrypt_key = 1459017721602382471L;
	}

	/**
	 * Decodes str with CharCipher under decrypt_key. Each char from position 4 onwards is then
	 * XORed with one of the first four chars, chosen by position mod 4, and with (position - 4) *
	 * key truncated to 16 bits. The first four chars serve only as this mixing header and are
	 * dropped from the result. A decoded buffer shorter than four chars makes the String
	 * constructor throw.
	 */
	private static String decrypt(String str) {
		int parity = 2 % 2;
		char[] chars = (str == null) ? null : str.toCharArray();
		char[] buf = CharCipher.decode(decrypt_key, chars);

		for (int counter = 4; counter < buf.length; counter++) {
			int step = decrypt_counterB + 71;
			decrypt_counterA = step % 128;
			int branch = step % 2;
			// Example: at position 6 the char is XORed with buf[2] and with the low 16 bits of 2 *
			// decrypt_key. The cast to char keeps only those low bits of the long result.
			buf[counter] = (char) (buf[counter] ^ buf[(counter % 4)] ^ ((counter - 4) * decrypt_key));
			int next = decrypt_counterA + 31;
			decrypt_counterB = next % 128;
		}

		String result = new String(buf, 4, (buf.length - 4));
		int check = decrypt_counterB + 35;
		decrypt_counterA = check % 128;
		if (check % 2 != 0) {
			try {
				((TLVUtility) null).superHashCode();
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		}
		return result;
	}

	/**
	 * Resolves a path of tag names against a tree, where path[index] must name the current node. A
	 * reflective no-argument accessor supplies the node's tag bytes, and a static helper taking a
	 * byte array turns them into text. That text is compared with path[index] ignoring case, and a
	 * mismatch returns null. At the last path element, a constructed node is returned itself and a
	 * primitive node yields its value bytes. Otherwise each child is tried at index + 1 and the
	 * first non-null result wins. An index at or past path.length returns null.
	 */
	public static Object getValue(BerTlv tlv, String[] path, int index) {
		try {
			int parity = 2 % 2;
			int step = decrypt_counterB + 1;
			decrypt_counterA = step % 128;
			if (step % 2 == 0) {
				if (index >= path.length) {
					int next = decrypt_counterB + 45;
					decrypt_counterA = next % 128;
					int nextBranch = next % 2;
					return null;
				}
				// If no child matches, or a primitive node is reached before the last element,
				// index is advanced and the same node is compared with the next path element.
				while (index < path.length) {
					String expected = path[index];
					Throwable error;
					lookup: {
						String tagText;
						try {
							Object[] helperArgs = new Object[1];
							Object[] ownerName = new Object[1];
							decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
									(byte) encryptedNames[170], ownerName);
							Class<?> tlvType = Class.forName((String) ownerName[0]);
							Object[] memberName = new Object[1];
							decodeName((byte) (encryptedNames[3] - 1), (short) (encryptedNames[7] + 1),
									(byte) encryptedNames[103], memberName);
							// getMethod with a null parameter list finds a no-argument method, and
							// invoke with null arguments calls it on tlv.
							helperArgs[0] = tlvType.getMethod((String) memberName[0], null).invoke(tlv, null);
							Object[] helperName = new Object[1];
							decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
									(byte) encryptedNames[170], helperName);
							Class<?> helperType = Class.forName((String) helperName[0]);
							Object[] helperMemberName = new Object[1];
							decodeName((byte) encryptedNames[62], (short) encryptedNames[5],
									(byte) encryptedNames[50], helperMemberName);
							tagText = (String) helperType.getMethod((String) helperMemberName[0], byte[].class)
									.invoke(null, helperArgs);
						} catch (Throwable e) {
							error = e;
							break lookup;
						}
						if (!tagText.equalsIgnoreCase(expected)) {
							return null;
						}
						boolean constructed;
						try {
							Object[] ownerName = new Object[1];
							decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
									(byte) encryptedNames[170], ownerName);
							Class<?> tlvType = Class.forName((String) ownerName[0]);
							Object[] memberName = new Object[1];
							decodeName((byte) encryptedNames[43], (short) 85, (byte) encryptedNames[123], memberName);
							// A Boolean accessor tells whether the node holds children. It decides
							// between descending into the children and returning the node or its
							// value.
							constructed = (Boolean) tlvType.getMethod((String) memberName[0], null).invoke(tlv, null);
						} catch (Throwable e) {
							error = e;
							break lookup;
						}
						if (constructed) {
							if (index == path.length - 1) {
								return tlv;
							}
							Object children;
							try {
								Object[] ownerName = new Object[1];
								decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
										(byte) encryptedNames[170], ownerName);
								Class<?> tlvType = Class.forName((String) ownerName[0]);
								Object[] memberName = new Object[1];
								decodeName((byte) (encryptedNames[74] - 1), (short) encryptedNames[30],
										(byte) encryptedNames[103], memberName);
								children = tlvType.getMethod((String) memberName[0], null).invoke(tlv, null);
							} catch (Throwable e) {
								error = e;
								break lookup;
							}
							// The children object is used through the raw ArrayList type, and each
							// element is cast to BerTlv for the recursive call.
							Iterator iterator = ((ArrayList) children).iterator();
							while (iterator.hasNext()) {
								// Children are searched in list order and the search stops at the
								// first non-null result, so with duplicate tags the earliest
								// branch wins.
								Object value = getValue((BerTlv) iterator.next(), path, index + 1);
								if (value != null) {
									return value;
								}
							}
						} else if (index == path.length - 1) {
							Object value;
							try {
								Object[] ownerName = new Object[1];
								decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
										(byte) encryptedNames[170], ownerName);
								Class<?> tlvType = Class.forName((String) ownerName[0]);
								Object[] memberName = new Object[1];
								decodeName((byte) (encryptedNames[74] - 1), (short) encryptedNames[30],
										(byte) encryptedNames[103], memberName);
								// The children accessor also serves the value. buildTlv stores an
								// ArrayList for containers and a ByteArrayWrapper otherwise, so
								// the constructed flag checked above decides which cast applies.
								value = tlvType.getMethod((String) memberName[0], null).invoke(tlv, null);
							} catch (Throwable e) {
								error = e;
								break lookup;
							}
							return ((ByteArrayWrapper) value).getBytes();
						}
						index++;
						continue;
					}
					// Errors from reflection are unwrapped to their cause, so callers see the
					// exception thrown by the accessor itself rather than the reflective wrapper.
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
				return null;
			}
			int pathLength = path.length;
			try {
				((TLVUtility) null).superHashCode();
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Splits path with String.split, which treats the separator from decrypt as a regular
	 * expression, and resolves the parts from level 0. For example, a path of two names first
	 * checks the root tag, then looks for the second name among the root's children. A path that
	 * matches no node gives null.
	 */
	public static byte[] getTagValue(BerTlv tlv, String path) {
		int parity = 2 % 2;
		int step = decrypt_counterB + 19;
		decrypt_counterA = step % 128;
		Object value = getValue(tlv, path.split(decrypt("").intern()), 0);
		byte[] result = (byte[]) value;
		int next = decrypt_counterB + 79;
		decrypt_counterA = next % 128;
		int nextBranch = next % 2;
		return result;
	}

	/**
	 * Scans tags in order with Arrays.equals, so distinct arrays holding the same bytes match, and
	 * a null tag matches only a null entry. An empty list gives false.
	 */
	private static boolean containsTag(ArrayList<byte[]> tags, byte[] tag) {
		int parity = 2 % 2;
		int step = decrypt_counterA + 73;
		decrypt_counterB = step % 128;
		if (step % 2 != 0) {
			Iterator<byte[]> iterator = tags.iterator();
			while (iterator.hasNext()) {
				if (Arrays.equals(iterator.next(), tag)) {
					int next = decrypt_counterA + 9;
					decrypt_counterB = next % 128;
					int nextBranch = next % 2;
					return true;
				}
			}
			return false;
		}
		tags.iterator();
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Filters tlvList in place down to the nodes whose tag bytes appear in expectedTags, and
	 * returns the same list. A node whose tag is not expected is removed with its whole subtree,
	 * even when a descendant carries an expected tag. Each kept constructed node has its children
	 * filtered recursively. Its stored value is then replaced with the surviving children
	 * serialized with type, or with an empty array when none survive.
	 */
	private static ArrayList<BerTlv> filterTags(ArrayList<BerTlv> tlvList, ArrayList<byte[]> expectedTags,
			ContentType type) {
		try {
			int parity = 2 % 2;
			int step = decrypt_counterB + 41;
			decrypt_counterA = step % 128;
			if (step % 2 == 0) {
				Iterator<BerTlv> iterator = tlvList.iterator();
				while (iterator.hasNext()) {
					int loopStep = decrypt_counterA + 123;
					decrypt_counterB = loopStep % 128;
					int loopBranch = loopStep % 2;
					Object item = iterator.next();
					Throwable error;
					filtering: {
						int skipFlag = 1;
						byte[] tagBytes;
						try {
							Object[] ownerName = new Object[1];
							decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
									(byte) encryptedNames[170], ownerName);
							Class<?> tlvType = Class.forName((String) ownerName[0]);
							Object[] memberName = new Object[1];
							decodeName((byte) (encryptedNames[3] - 1), (short) (encryptedNames[7] + 1),
									(byte) encryptedNames[103], memberName);
							tagBytes = (byte[]) tlvType.getMethod((String) memberName[0], null).invoke(item, null);
						} catch (Throwable e) {
							error = e;
							break filtering;
						}
						if (!containsTag(expectedTags, tagBytes)) {
							int removeStep = decrypt_counterA + 101;
							decrypt_counterB = removeStep % 128;
							if (removeStep % 2 != 0) {
								skipFlag = 0;
							}
							// Iterator.remove lets the list shrink during iteration without a
							// ConcurrentModificationException.
							iterator.remove();
							if (skipFlag == 0) {
								continue;
							}
							try {
								int crash = 51 / 0;
								continue;
							} catch (Throwable e) {
								throw e;
							}
						}
						Object children;
						try {
							Object[] flagOwnerName = new Object[1];
							decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
									(byte) encryptedNames[170], flagOwnerName);
							Class<?> flagOwner = Class.forName((String) flagOwnerName[0]);
							Object[] flagMemberName = new Object[1];
							decodeName((byte) encryptedNames[43], (short) 85, (byte) encryptedNames[123],
									flagMemberName);
							// Only constructed nodes are descended into. Kept primitive nodes keep
							// their value unchanged.
							if (!(Boolean) flagOwner.getMethod((String) flagMemberName[0], null).invoke(item, null)) {
								continue;
							}
							Object[] childrenOwnerName = new Object[1];
							decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
									(byte) encryptedNames[170], childrenOwnerName);
							Class<?> childrenOwner = Class.forName((String) childrenOwnerName[0]);
							Object[] childrenMemberName = new Object[1];
							decodeName((byte) (encryptedNames[74] - 1), (short) encryptedNames[30],
									(byte) encryptedNames[103], childrenMemberName);
							children = childrenOwner.getMethod((String) childrenMemberName[0], null).invoke(item, null);
						} catch (Throwable e) {
							error = e;
							break filtering;
						}
						// The recursive call also prunes the child list held by the node, so both
						// that list and the re-serialized value reflect the filter.
						ArrayList<BerTlv> kept = filterTags((ArrayList) children, expectedTags, type);
						if (kept.size() > 0) {
							ByteArrayWrapper wrapper = new ByteArrayWrapper(formByteArrayFromTlvList(kept, type));
							try {
								Object[] args = {wrapper};
								Object[] ownerName = new Object[1];
								decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
										(byte) encryptedNames[170], ownerName);
								Class<?> tlvType = Class.forName((String) ownerName[0]);
								Object[] memberName = new Object[1];
								decodeName((byte) encryptedNames[226], (short) encryptedNames[170],
										(byte) encryptedNames[5], memberName);
								// A one-argument accessor taking a ByteArrayWrapper stores the new
								// value on the node. The length bytes kept on the node are not
								// changed by this call.
								tlvType.getMethod((String) memberName[0], ByteArrayWrapper.class).invoke(item, args);
								continue;
							} catch (Throwable e) {
								error = e;
							}
						} else {
							ByteArrayWrapper wrapper = new ByteArrayWrapper(new byte[0]);
							try {
								Object[] args = {wrapper};
								Object[] ownerName = new Object[1];
								decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
										(byte) encryptedNames[170], ownerName);
								Class<?> tlvType = Class.forName((String) ownerName[0]);
								Object[] memberName = new Object[1];
								decodeName((byte) encryptedNames[226], (short) encryptedNames[170],
										(byte) encryptedNames[5], memberName);
								tlvType.getMethod((String) memberName[0], ByteArrayWrapper.class).invoke(item, args);
								continue;
							} catch (Throwable e) {
								error = e;
							}
						}
					}
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
				return tlvList;
			}
			tlvList.iterator();
			try {
				((TLVUtility) null).superHashCode();
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Parses data strictly, so malformed input throws LibraryUncheckedException. The tree is then
	 * pruned to expectedTags and serialized again with the same type. Example: for TLV data
	 * holding elements 5A and 9F02, with expectedTags containing only 5A, the output keeps just
	 * the 5A element.
	 */
	public static byte[] removeUnexpectedTags(byte[] data, ArrayList<byte[]> expectedTags, ContentType type) {
		int parity = 2 % 2;
		int step = decrypt_counterB + 7;
		decrypt_counterA = step % 128;
		ArrayList<BerTlv> tlvList = conditionalTlvParsing(data, type, decrypt("").intern(), false);
		filterTags(tlvList, expectedTags, type);
		byte[] result = formByteArrayFromTlvList(tlvList, type);
		int next = decrypt_counterB + 61;
		decrypt_counterA = next % 128;
		int nextBranch = next % 2;
		return result;
	}

	/**
	 * Reports whether data parses strictly as TLV. A LibraryUncheckedException from the parser
	 * gives false, including the one raised for null data. Other exceptions propagate to the
	 * caller.
	 */
	public static boolean isTLVEncoded(byte[] data) {
		int parity = 2 % 2;
		int step = decrypt_counterB + 21;
		decrypt_counterA = step % 128;
		boolean encoded;
		try {
			if (step % 2 == 0) {
				conditionalTlvParsing(data, ContentType.TLV, decrypt("").intern(), false);
				encoded = true;
			} else {
				conditionalTlvParsing(data, ContentType.TLV, decrypt("").intern(), false);
				encoded = false;
			}
		} catch (LibraryUncheckedException e) {
			return false;
		}
		int next = decrypt_counterA + 55;
		decrypt_counterB = next % 128;
		if (next % 2 != 0) {
			return encoded;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Checks only the top level of dataObjectList. Each node's Tag comes from a reflective
	 * accessor, its number is compared with the number a static helper derives from tag, and the
	 * first equal pair returns true. A null or empty list, or no match, gives false. Children of
	 * constructed nodes are not visited.
	 */
	public static boolean isTaginDataObjectList(byte[] tag, ArrayList<BerTlv> dataObjectList) {
		try {
			int parity = 2 % 2;
			if (dataObjectList != null && dataObjectList.size() > 0) {
				int step = decrypt_counterA + 119;
				decrypt_counterB = step % 128;
				int branch = step % 2;
				Iterator<BerTlv> iterator = dataObjectList.iterator();
				int next = decrypt_counterB + 21;
				decrypt_counterA = next % 128;
				int nextBranch = next % 2;
				while (iterator.hasNext()) {
					int loopStep = decrypt_counterA + 59;
					decrypt_counterB = loopStep % 128;
					int loopBranch = loopStep % 2;
					Object item = iterator.next();
					Throwable error;
					matching: {
						Tag tagDetails;
						try {
							Object[] ownerName = new Object[1];
							decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
									(byte) encryptedNames[170], ownerName);
							Class<?> tlvType = Class.forName((String) ownerName[0]);
							Object[] memberName = new Object[1];
							decodeName((byte) -encryptedNames[58], (short) 96, (byte) encryptedNames[103], memberName);
							tagDetails = (Tag) tlvType.getMethod((String) memberName[0], null).invoke(item, null);
						} catch (Throwable e) {
							error = e;
							break matching;
						}
						// Tags are matched by number rather than raw bytes. getNTag gives the
						// number held in the node's Tag, and the helper computes the number for
						// the searched bytes.
						int nTag = tagDetails.getNTag();
						try {
							Object[] args = {tag};
							Object[] helperName = new Object[1];
							decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
									(byte) encryptedNames[170], helperName);
							Class<?> helperType = Class.forName((String) helperName[0]);
							Object[] memberName = new Object[1];
							decodeName((byte) -encryptedNames[173], (short) 149, (byte) encryptedNames[50], memberName);
							if (nTag == ((Integer) helperType.getMethod((String) memberName[0], byte[].class)
									.invoke(null, args)).intValue()) {
								return true;
							}
							continue;
						} catch (Throwable e) {
							error = e;
						}
					}
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
			}
			return false;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Depth-first search by tag number that returns the matching node's value wrapper. The node's
	 * number comes from an Integer accessor, and the searched number from the same static helper
	 * used by the other lookups. A constructed node that does not match has its children searched.
	 * A LibraryCheckedException from that search only means no match there, and the scan continues
	 * with the next sibling. A null or empty list, or no match anywhere, throws
	 * LibraryCheckedException X0111.
	 */
	public static ByteArrayWrapper findTaginDataObjectList(byte[] tag, ArrayList<BerTlv> dataObjectList)
			throws LibraryCheckedException {
		try {
			int parity = 2 % 2;
			if (dataObjectList != null && dataObjectList.size() > 0) {
				Iterator<BerTlv> iterator = dataObjectList.iterator();
				while (iterator.hasNext()) {
					int step = decrypt_counterA + 35;
					decrypt_counterB = step % 128;
					Class byteArrayType = byte[].class;
					Throwable error;
					failure: {
						if (step % 2 != 0) {
							Object item = iterator.next();
							ByteArrayWrapper found;
							search: {
								Object children;
								try {
									Object[] ownerName = new Object[1];
									decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
											(byte) encryptedNames[170], ownerName);
									Class<?> tlvType = Class.forName((String) ownerName[0]);
									Object[] memberName = new Object[1];
									decodeName((byte) encryptedNames[74], (short) -encryptedNames[185],
											(byte) encryptedNames[103], memberName);
									int tagNumber = (Integer) tlvType.getMethod((String) memberName[0], null)
											.invoke(item, null);
									Object[] args = {tag};
									Object[] helperName = new Object[1];
									decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
											(byte) encryptedNames[170], helperName);
									Class<?> helperType = Class.forName((String) helperName[0]);
									Object[] helperMemberName = new Object[1];
									decodeName((byte) -encryptedNames[173], (short) 149, (byte) encryptedNames[50],
											helperMemberName);
									if (tagNumber == ((Integer) helperType.getMethod((String) helperMemberName[0],
											byteArrayType).invoke(null, args)).intValue()) {
										Object[] valueOwnerName = new Object[1];
										decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
												(byte) encryptedNames[170], valueOwnerName);
										Class<?> valueOwner = Class.forName((String) valueOwnerName[0]);
										Object[] valueMemberName = new Object[1];
										decodeName((byte) encryptedNames[226], (short) encryptedNames[3],
												(byte) encryptedNames[103], valueMemberName);
										found = (ByteArrayWrapper) valueOwner.getMethod((String) valueMemberName[0],
												null).invoke(item, null);
										break search;
									}
									Object[] flagOwnerName = new Object[1];
									decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
											(byte) encryptedNames[170], flagOwnerName);
									Class<?> flagOwner = Class.forName((String) flagOwnerName[0]);
									Object[] flagMemberName = new Object[1];
									decodeName((byte) encryptedNames[43], (short) 85, (byte) encryptedNames[123],
											flagMemberName);
									if (!(Boolean) flagOwner.getMethod((String) flagMemberName[0], null)
											.invoke(item, null)) {
										continue;
									}
									Object[] childrenOwnerName = new Object[1];
									decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
											(byte) encryptedNames[170], childrenOwnerName);
									Class<?> childrenOwner = Class.forName((String) childrenOwnerName[0]);
									Object[] childrenMemberName = new Object[1];
									decodeName((byte) (encryptedNames[74] - 1), (short) encryptedNames[30],
											(byte) encryptedNames[103], childrenMemberName);
									children = childrenOwner.getMethod((String) childrenMemberName[0], null)
											.invoke(item, null);
								} catch (Throwable e) {
									error = e;
									break failure;
								}
								try {
									// Returning here ends the whole search at the first match
									// found below this node; later siblings are not examined.
									return findTaginDataObjectList(tag, (ArrayList) children);
								} catch (LibraryCheckedException notFound) {
									continue;
								}
							}
							int check = decrypt_counterA + 107;
							decrypt_counterB = check % 128;
							if (check % 2 != 0) {
								return found;
							}
							try {
								throw null;
							} catch (Throwable e) {
								throw e;
							}
						} else {
							Object item = iterator.next();
							try {
								Object[] ownerName = new Object[1];
								decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
										(byte) encryptedNames[170], ownerName);
								Class<?> tlvType = Class.forName((String) ownerName[0]);
								Object[] memberName = new Object[1];
								decodeName((byte) encryptedNames[74], (short) -encryptedNames[185],
										(byte) encryptedNames[103], memberName);
								((Integer) tlvType.getMethod((String) memberName[0], null).invoke(item, null))
										.intValue();
								Object[] args = {tag};
								Object[] helperName = new Object[1];
								decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
										(byte) encryptedNames[170], helperName);
								Class<?> helperType = Class.forName((String) helperName[0]);
								Object[] helperMemberName = new Object[1];
								decodeName((byte) -encryptedNames[173], (short) 149, (byte) encryptedNames[50],
										helperMemberName);
								((Integer) helperType.getMethod((String) helperMemberName[0], byteArrayType)
										.invoke(null, args)).intValue();
							} catch (Throwable e) {
								error = e;
								break failure;
							}
							try {
								((TLVUtility) null).superHashCode();
								throw null;
							} catch (Throwable e) {
								throw e;
							}
						}
					}
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
			}
			throw new LibraryCheckedException(ExceptionCode.X0111);
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Sets newValue on every node, at any depth, whose tag number equals that of tag, and returns
	 * the list serialized as TLV. A non-matching constructed node has its children processed
	 * recursively and then receives the serialized children as its new value. Non-matching
	 * primitive nodes are left alone. An empty list throws X6F43, so a constructed node with no
	 * children also makes the recursive call throw.
	 */
	private static byte[] replaceTagValue(ArrayList<BerTlv> tlvList, byte[] tag, byte[] newValue) {
		try {
			int parity = 2 % 2;
			int step = decrypt_counterB + 7;
			decrypt_counterA = step % 128;
			invalid: {
				if (step % 2 == 0) {
					if (tlvList.size() <= 0) {
						break invalid;
					}
				} else {
					int size = tlvList.size();
					int empty;
					try {
						int crash = 33 / 0;
						empty = size > 0 ? 0 : 1;
					} catch (Throwable e) {
						throw e;
					}
					if (empty == 1) {
						break invalid;
					}
				}
				Iterator<BerTlv> iterator = tlvList.iterator();
				while (iterator.hasNext()) {
					Object item = iterator.next();
					Throwable error;
					failure: {
						Tag tagDetails;
						try {
							Object[] ownerName = new Object[1];
							decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
									(byte) encryptedNames[170], ownerName);
							Class<?> tlvType = Class.forName((String) ownerName[0]);
							Object[] memberName = new Object[1];
							decodeName((byte) -encryptedNames[58], (short) 96, (byte) encryptedNames[103], memberName);
							tagDetails = (Tag) tlvType.getMethod((String) memberName[0], null).invoke(item, null);
						} catch (Throwable e) {
							error = e;
							break failure;
						}
						int nTag = tagDetails.getNTag();
						matched: {
							Object children;
							try {
								Object[] args = {tag};
								Object[] helperName = new Object[1];
								decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
										(byte) encryptedNames[170], helperName);
								Class<?> helperType = Class.forName((String) helperName[0]);
								Object[] helperMemberName = new Object[1];
								decodeName((byte) -encryptedNames[173], (short) 149, (byte) encryptedNames[50],
										helperMemberName);
								if (nTag == ((Integer) helperType.getMethod((String) helperMemberName[0], byte[].class)
										.invoke(null, args)).intValue()) {
									// On a match the node receives newValue directly, and its
									// children, if any, are not searched.
									break matched;
								}
								Object[] flagOwnerName = new Object[1];
								decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
										(byte) encryptedNames[170], flagOwnerName);
								Class<?> flagOwner = Class.forName((String) flagOwnerName[0]);
								Object[] flagMemberName = new Object[1];
								decodeName((byte) encryptedNames[43], (short) 85, (byte) encryptedNames[123],
										flagMemberName);
								if (!(Boolean) flagOwner.getMethod((String) flagMemberName[0], null).invoke(item, null)) {
									continue;
								}
								Object[] childrenOwnerName = new Object[1];
								decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
										(byte) encryptedNames[170], childrenOwnerName);
								Class<?> childrenOwner = Class.forName((String) childrenOwnerName[0]);
								Object[] childrenMemberName = new Object[1];
								decodeName((byte) (encryptedNames[74] - 1), (short) encryptedNames[30],
										(byte) encryptedNames[103], childrenMemberName);
								children = childrenOwner.getMethod((String) childrenMemberName[0], null)
										.invoke(item, null);
							} catch (Throwable e) {
								error = e;
								break failure;
							}
							// The child list is updated in place, and the returned bytes become
							// the parent's value, which keeps the parent's stored value in step
							// with its children.
							byte[] updated = replaceTagValue((ArrayList) children, tag, newValue);
							ByteArrayWrapper wrapper = new ByteArrayWrapper(updated);
							try {
								Object[] args = {wrapper};
								Object[] ownerName = new Object[1];
								decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
										(byte) encryptedNames[170], ownerName);
								Class<?> tlvType = Class.forName((String) ownerName[0]);
								Object[] memberName = new Object[1];
								decodeName((byte) encryptedNames[226], (short) encryptedNames[170],
										(byte) encryptedNames[5], memberName);
								tlvType.getMethod((String) memberName[0], ByteArrayWrapper.class).invoke(item, args);
								continue;
							} catch (Throwable e) {
								error = e;
								break failure;
							}
						}
						ByteArrayWrapper wrapper = new ByteArrayWrapper(newValue);
						try {
							Object[] args = {wrapper};
							Object[] ownerName = new Object[1];
							decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
									(byte) encryptedNames[170], ownerName);
							Class<?> tlvType = Class.forName((String) ownerName[0]);
							Object[] memberName = new Object[1];
							decodeName((byte) encryptedNames[226], (short) encryptedNames[170],
									(byte) encryptedNames[5], memberName);
							tlvType.getMethod((String) memberName[0], ByteArrayWrapper.class).invoke(item, args);
						} catch (Throwable e) {
							error = e;
							break failure;
						}
						int next = decrypt_counterB + 3;
						decrypt_counterA = next % 128;
						int nextBranch = next % 2;
						continue;
					}
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
				// The list is serialized as TLV whatever content type the caller used when
				// parsing.
				byte[] result = formByteArrayFromTlvList(tlvList, ContentType.TLV);
				int end = decrypt_counterB + 83;
				decrypt_counterA = end % 128;
				int endBranch = end % 2;
				return result;
			}
			throw new LibraryUncheckedException(ExceptionCode.X6F43);
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Requires non-null data and tag, each at least one byte long, and otherwise throws X6F44. The
	 * data is parsed strictly as TLV, so malformed input throws before any replacement is made.
	 * Example: data 5A 01 11 with tag 5A replaces the value of that single element.
	 */
	public static byte[] updateTag(byte[] data, byte[] tag, byte[] newValue) {
		int parity = 2 % 2;
		if (data != null) {
			int step = decrypt_counterB + 31;
			decrypt_counterA = step % 128;
			if (step % 2 != 0) {
				try {
					throw null;
				} catch (Throwable e) {
					throw e;
				}
			}
			if (tag != null && data.length >= 1) {
				int next = decrypt_counterB + 107;
				decrypt_counterA = next % 128;
				int nextBranch = next % 2;
				if (tag.length >= 1) {
					return replaceTagValue(conditionalTlvParsing(data, ContentType.TLV,
							decrypt("").intern(), false), tag, newValue);
				}
			}
		}
		throw new LibraryUncheckedException(ExceptionCode.X6F44);
	}

	/**
	 * Serializes nodes in list order according to type. T writes tag bytes only, and TDO writes
	 * tag, stored length bytes and value. TLV writes tag and stored length bytes, then the
	 * recursively serialized children for a constructed tag, nothing when it has no children, and
	 * the value otherwise. DOL writes only the bytes from the value accessor, and other types add
	 * nothing for a node. A null list or type throws X6F42, and an empty list gives an empty
	 * array.
	 */
	public static byte[] formByteArrayFromTlvList(ArrayList<BerTlv> tlvList, ContentType type) {
		try {
			int parity = 2 % 2;
			if (tlvList != null && type != null) {
				if (tlvList.size() == 0) {
					int step = decrypt_counterB + 61;
					decrypt_counterA = step % 128;
					int branch = step % 2;
					return new byte[0];
				}
				if (tlvList.size() < 1) {
					throw new LibraryUncheckedException(ExceptionCode.X6F43);
				}
				ByteArrayWrapper output = new ByteArrayWrapper(new byte[0]);
				for (Object item : tlvList) {
					Throwable error;
					failure: {
						if (type != ContentType.T && type != ContentType.TLV && type != ContentType.TDO) {
							if (type != ContentType.DOL) {
								continue;
							}
							int step = decrypt_counterB + 67;
							decrypt_counterA = step % 128;
							int branch = step % 2;
							ByteArrayWrapper valueWrapper;
							try {
								Object[] ownerName = new Object[1];
								decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
										(byte) encryptedNames[170], ownerName);
								Class<?> tlvType = Class.forName((String) ownerName[0]);
								Object[] memberName = new Object[1];
								decodeName((byte) encryptedNames[226], (short) encryptedNames[3],
										(byte) encryptedNames[103], memberName);
								valueWrapper = (ByteArrayWrapper) tlvType.getMethod((String) memberName[0], null)
										.invoke(item, null);
							} catch (Throwable e) {
								error = e;
								break failure;
							}
							output.append(valueWrapper.getBytes());
							if (branch != 0) {
								try {
									throw null;
								} catch (Throwable e) {
									throw e;
								}
							}
							continue;
						}
						byte[] tagBytes;
						try {
							Object[] ownerName = new Object[1];
							decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
									(byte) encryptedNames[170], ownerName);
							Class<?> tlvType = Class.forName((String) ownerName[0]);
							Object[] memberName = new Object[1];
							decodeName((byte) (encryptedNames[3] - 1), (short) (encryptedNames[7] + 1),
									(byte) encryptedNames[103], memberName);
							tagBytes = (byte[]) tlvType.getMethod((String) memberName[0], null).invoke(item, null);
						} catch (Throwable e) {
							error = e;
							break failure;
						}
						output.append(tagBytes);
						if (type == ContentType.TDO) {
							int step = decrypt_counterB + 99;
							decrypt_counterA = step % 128;
							int branch = step % 2;
							ByteArrayWrapper lengthWrapper;
							try {
								Object[] ownerName = new Object[1];
								decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
										(byte) encryptedNames[170], ownerName);
								Class<?> tlvType = Class.forName((String) ownerName[0]);
								Object[] memberName = new Object[1];
								decodeName((byte) encryptedNames[63], (short) encryptedNames[102],
										(byte) encryptedNames[103], memberName);
								lengthWrapper = (ByteArrayWrapper) tlvType.getMethod((String) memberName[0], null)
										.invoke(item, null);
							} catch (Throwable e) {
								error = e;
								break failure;
							}
							output.append(lengthWrapper.getBytes());
							ByteArrayWrapper valueWrapper;
							try {
								Object[] ownerName = new Object[1];
								decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
										(byte) encryptedNames[170], ownerName);
								Class<?> tlvType = Class.forName((String) ownerName[0]);
								Object[] memberName = new Object[1];
								decodeName((byte) encryptedNames[226], (short) encryptedNames[3],
										(byte) encryptedNames[103], memberName);
								valueWrapper = (ByteArrayWrapper) tlvType.getMethod((String) memberName[0], null)
										.invoke(item, null);
							} catch (Throwable e) {
								error = e;
								break failure;
							}
							output.append(valueWrapper.getBytes());
							if (branch != 0) {
								try {
									int crash = 8 / 0;
									continue;
								} catch (Throwable e) {
									throw e;
								}
							}
							continue;
						}
						if (type == ContentType.TLV) {
							byte[] tlvTag;
							try {
								Object[] ownerName = new Object[1];
								decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
										(byte) encryptedNames[170], ownerName);
								Class<?> tlvType = Class.forName((String) ownerName[0]);
								Object[] memberName = new Object[1];
								decodeName((byte) (encryptedNames[3] - 1), (short) (encryptedNames[7] + 1),
										(byte) encryptedNames[103], memberName);
								tlvTag = (byte[]) tlvType.getMethod((String) memberName[0], null).invoke(item, null);
							} catch (Throwable e) {
								error = e;
								break failure;
							}
							// Constructed status comes from bit 0x20 of the tag bytes, not from
							// the container flag stored on the node.
							boolean constructed = isConstructed(tlvTag);
							ByteArrayWrapper lengthWrapper;
							try {
								Object[] ownerName = new Object[1];
								decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
										(byte) encryptedNames[170], ownerName);
								Class<?> tlvType = Class.forName((String) ownerName[0]);
								Object[] memberName = new Object[1];
								decodeName((byte) encryptedNames[63], (short) encryptedNames[102],
										(byte) encryptedNames[103], memberName);
								lengthWrapper = (ByteArrayWrapper) tlvType.getMethod((String) memberName[0], null)
										.invoke(item, null);
							} catch (Throwable e) {
								error = e;
								break failure;
							}
							// Length bytes are copied as stored on the node. Nothing here
							// recomputes them from the child or value output, so the output is
							// consistent only when they already match the content.
							output.append(lengthWrapper.getBytes());
							if (constructed) {
								Object children;
								try {
									Object[] countOwnerName = new Object[1];
									decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
											(byte) encryptedNames[170], countOwnerName);
									Class<?> countOwner = Class.forName((String) countOwnerName[0]);
									Object[] countMemberName = new Object[1];
									decodeName((byte) -encryptedNames[54], (short) encryptedNames[223],
											(byte) encryptedNames[103], countMemberName);
									// A child count of zero or less means the element contributes
									// only its tag and length bytes.
									if (((Integer) countOwner.getMethod((String) countMemberName[0], null)
											.invoke(item, null)).intValue() <= 0) {
										continue;
									}
									Object[] childrenOwnerName = new Object[1];
									decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
											(byte) encryptedNames[170], childrenOwnerName);
									Class<?> childrenOwner = Class.forName((String) childrenOwnerName[0]);
									Object[] childrenMemberName = new Object[1];
									decodeName((byte) (encryptedNames[74] - 1), (short) encryptedNames[30],
											(byte) encryptedNames[103], childrenMemberName);
									children = childrenOwner.getMethod((String) childrenMemberName[0], null)
											.invoke(item, null);
								} catch (Throwable e) {
									error = e;
									break failure;
								}
								// Children are serialized with the same type, so nested nodes
								// follow the same TLV rules.
								output.append(formByteArrayFromTlvList((ArrayList) children, type));
								continue;
							}
							ByteArrayWrapper valueWrapper;
							try {
								Object[] ownerName = new Object[1];
								decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
										(byte) encryptedNames[170], ownerName);
								Class<?> tlvType = Class.forName((String) ownerName[0]);
								Object[] memberName = new Object[1];
								decodeName((byte) encryptedNames[226], (short) encryptedNames[3],
										(byte) encryptedNames[103], memberName);
								valueWrapper = (ByteArrayWrapper) tlvType.getMethod((String) memberName[0], null)
										.invoke(item, null);
							} catch (Throwable e) {
								error = e;
								break failure;
							}
							output.append(valueWrapper.getBytes());
						}
						continue;
					}
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
				return output.getBytes();
			}
			throw new LibraryUncheckedException(ExceptionCode.X6F42);
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Removes every top-level element whose tag number matches tag, then serializes the rest with
	 * type; nested elements are not searched. Requires non-null data and tag, with tag at least
	 * one byte long (X6F44). T content must be non-empty, and TLV or TDO content at least three
	 * bytes (X6F43). Parsing is lenient, so if data is malformed part way through, only the
	 * elements parsed before the error survive into the output.
	 */
	public static byte[] removeTag(byte[] data, ContentType type, byte[] tag) {
		try {
			int parity = 2 % 2;
			int step = decrypt_counterA + 91;
			decrypt_counterB = step % 128;
			int branch = step % 2;
			if (data != null && tag != null && tag.length >= 1) {
				if (type == ContentType.T && data.length < 1) {
					throw new LibraryUncheckedException(ExceptionCode.X6F43);
				}
				lengthCheck: {
					if (type != ContentType.TLV) {
						int check = decrypt_counterB + 103;
						decrypt_counterA = check % 128;
						if (check % 2 != 0) {
							ContentType tdoType = ContentType.TDO;
							try {
								((TLVUtility) null).superHashCode();
								throw null;
							} catch (Throwable e) {
								throw e;
							}
						}
						if (type != ContentType.TDO) {
							break lengthCheck;
						}
					}
					if (data.length < 3) {
						throw new LibraryUncheckedException(ExceptionCode.X6F43);
					}
				}
				ArrayList<BerTlv> tlvList = conditionalTlvParsing(data, type, decrypt("").intern(), true);
				Iterator<BerTlv> iterator = tlvList.iterator();
				while (iterator.hasNext()) {
					int loopStep = decrypt_counterB + 25;
					decrypt_counterA = loopStep % 128;
					int loopBranch = loopStep % 2;
					Class byteArrayType = byte[].class;
					Throwable error;
					failure: {
						if (loopBranch == 0) {
							Object item = iterator.next();
							Tag tagDetails;
							try {
								Object[] ownerName = new Object[1];
								decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
										(byte) encryptedNames[170], ownerName);
								Class<?> tlvType = Class.forName((String) ownerName[0]);
								Object[] memberName = new Object[1];
								decodeName((byte) -encryptedNames[58], (short) 96, (byte) encryptedNames[103],
										memberName);
								tagDetails = (Tag) tlvType.getMethod((String) memberName[0], null).invoke(item, null);
							} catch (Throwable e) {
								error = e;
								break failure;
							}
							int nTag = tagDetails.getNTag();
							int searched;
							try {
								Object[] args = {tag};
								Object[] helperName = new Object[1];
								decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
										(byte) encryptedNames[170], helperName);
								Class<?> helperType = Class.forName((String) helperName[0]);
								Object[] memberName = new Object[1];
								decodeName((byte) -encryptedNames[173], (short) 149, (byte) encryptedNames[50],
										memberName);
								searched = (Integer) helperType.getMethod((String) memberName[0], byteArrayType)
										.invoke(null, args);
							} catch (Throwable e) {
								error = e;
								break failure;
							}
							// Matching nodes are removed through the iterator and the loop carries
							// on, so every matching top-level element is removed, not just the
							// first.
							if (nTag == searched) {
								iterator.remove();
								int next = decrypt_counterA + 9;
								decrypt_counterB = next % 128;
								if (next % 2 == 0) {
									int one = 5 / 5;
								}
							}
							continue;
						}
						Object item = iterator.next();
						Tag tagDetails;
						try {
							Object[] ownerName = new Object[1];
							decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
									(byte) encryptedNames[170], ownerName);
							Class<?> tlvType = Class.forName((String) ownerName[0]);
							Object[] memberName = new Object[1];
							decodeName((byte) -encryptedNames[58], (short) 96, (byte) encryptedNames[103], memberName);
							tagDetails = (Tag) tlvType.getMethod((String) memberName[0], null).invoke(item, null);
						} catch (Throwable e) {
							error = e;
							break failure;
						}
						tagDetails.getNTag();
						try {
							Object[] args = {tag};
							Object[] helperName = new Object[1];
							decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
									(byte) encryptedNames[170], helperName);
							Class<?> helperType = Class.forName((String) helperName[0]);
							Object[] memberName = new Object[1];
							decodeName((byte) -encryptedNames[173], (short) 149, (byte) encryptedNames[50], memberName);
							((Integer) helperType.getMethod((String) memberName[0], byteArrayType).invoke(null, args))
									.intValue();
						} catch (Throwable e) {
							error = e;
							break failure;
						}
						try {
							((TLVUtility) null).superHashCode();
							throw null;
						} catch (Throwable e) {
							throw e;
						}
					}
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
				return formByteArrayFromTlvList(tlvList, type);
			}
			throw new LibraryUncheckedException(ExceptionCode.X6F44);
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Returns the first node, in depth-first order, whose Tag number equals the number the helper
	 * derives from tag. A non-matching constructed node has its children searched, and a
	 * LibraryCheckedException from that search only means the subtree lacked the tag. An empty
	 * list or no match throws X0111.
	 */
	private static BerTlv findTlv(ArrayList<BerTlv> tlvList, byte[] tag) throws LibraryCheckedException {
		try {
			int parity = 2 % 2;
			Iterator<BerTlv> iterator = tlvList.iterator();
			while (iterator.hasNext()) {
				int step = decrypt_counterA + 109;
				decrypt_counterB = step % 128;
				int branch = step % 2;
				BerTlv tlv = iterator.next();
				Throwable error;
				failure: {
					Tag tagDetails;
					try {
						Object[] ownerName = new Object[1];
						decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
								(byte) encryptedNames[170], ownerName);
						Class<?> tlvType = Class.forName((String) ownerName[0]);
						Object[] memberName = new Object[1];
						decodeName((byte) -encryptedNames[58], (short) 96, (byte) encryptedNames[103], memberName);
						tagDetails = (Tag) tlvType.getMethod((String) memberName[0], null).invoke(tlv, null);
					} catch (Throwable e) {
						error = e;
						break failure;
					}
					int nTag = tagDetails.getNTag();
					found: {
						boolean descend;
						try {
							Object[] args = {tag};
							Object[] helperName = new Object[1];
							decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
									(byte) encryptedNames[170], helperName);
							Class<?> helperType = Class.forName((String) helperName[0]);
							Object[] helperMemberName = new Object[1];
							decodeName((byte) -encryptedNames[173], (short) 149, (byte) encryptedNames[50],
									helperMemberName);
							if (nTag == ((Integer) helperType.getMethod((String) helperMemberName[0], byte[].class)
									.invoke(null, args)).intValue()) {
								break found;
							}
							Object[] flagOwnerName = new Object[1];
							decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
									(byte) encryptedNames[170], flagOwnerName);
							Class<?> flagOwner = Class.forName((String) flagOwnerName[0]);
							Object[] flagMemberName = new Object[1];
							decodeName((byte) encryptedNames[43], (short) 85, (byte) encryptedNames[123],
									flagMemberName);
							// A Boolean accessor tells whether the node has children to search.
							descend = ((Boolean) flagOwner.getMethod((String) flagMemberName[0], null)
									.invoke(tlv, null)).booleanValue();
						} catch (Throwable e) {
							error = e;
							break failure;
						}
						if (!descend) {
							continue;
						}
						int next = decrypt_counterA + 103;
						decrypt_counterB = next % 128;
						Object children;
						try {
							Object[] ownerName = new Object[1];
							decodeName((byte) encryptedNames[33], (short) (encryptedOffset + 5),
									(byte) encryptedNames[170], ownerName);
							Class<?> tlvType = Class.forName((String) ownerName[0]);
							Object[] memberName = new Object[1];
							decodeName((byte) (encryptedNames[74] - 1), (short) encryptedNames[30],
									(byte) encryptedNames[103], memberName);
							children = tlvType.getMethod((String) memberName[0], null).invoke(tlv, null);
						} catch (Throwable e) {
							error = e;
							break failure;
						}
						try {
							// Returning the child result stops the search at the first match found
							// in this subtree.
							return findTlv((ArrayList) children, tag);
						} catch (LibraryCheckedException notFound) {
							continue;
						}
					}
					int check = decrypt_counterA + 3;
					decrypt_counterB = check % 128;
					if (check % 2 == 0) {
						try {
							int crash = 15 / 0;
							return tlv;
						} catch (Throwable e) {
							throw e;
						}
					}
					return tlv;
				}
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}
			throw new LibraryCheckedException(ExceptionCode.X0111);
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Requires non-null data, tag and type, with data at least three bytes long, and otherwise
	 * throws X6F44. The data is parsed leniently, so a malformed tail is dropped and only the
	 * elements before it are searched. findTlv then returns the first node matching tag or throws
	 * LibraryCheckedException X0111.
	 */
	public static BerTlv extractTLV(byte[] data, byte[] tag, ContentType type) throws LibraryCheckedException {
		int parity = 2 % 2;
		if (data != null) {
			int step = decrypt_counterA + 53;
			decrypt_counterB = step % 128;
			if (step % 2 == 0) {
				try {
					((TLVUtility) null).superHashCode();
					throw null;
				} catch (Throwable e) {
					throw e;
				}
			}
			if (tag != null) {
				int next = decrypt_counterB + 99;
				decrypt_counterA = next % 128;
				int nextBranch = next % 2;
				if (type != null && data.length >= 3) {
					int check = decrypt_counterA + 33;
					decrypt_counterB = check % 128;
					int lengthCheck = check % 2;
					int tagLength = tag.length;
					if (lengthCheck == 0 ? tagLength >= 0 : tagLength >= 1) {
						return findTlv(conditionalTlvParsing(data, type, decrypt("").intern(), true), tag);
					}
				}
			}
		}
		throw new LibraryUncheckedException(ExceptionCode.X6F44);
	}

	private static void logTag(byte[] tag, Tag tagDetails, ContentType type) {
		int parity = 2 % 2;
		int step = decrypt_counterA + 109;
		decrypt_counterB = step % 128;
		if (step % 2 == 0) {
			try {
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Skips zero padding bytes starting at the given index.
	 */
	private static int skipPadding(byte[] data, int index) {
		int parity = 2 % 2;
		int step = decrypt_counterA + 15;
		decrypt_counterB = step % 128;
		int branch = step % 2;

		// Returns the first index at or after index that holds a non-zero byte, or data.length
		// when only zeros remain. Example: data 00 00 5A with index 0 returns 2. index must lie
		// inside data, because data[index] is read before any bound check.
		int counter = index;
		int tmp = (data[counter] & 0xFF);

		while (tmp == 0) {
			int loopStep = decrypt_counterA + 19;
			decrypt_counterB = loopStep % 128;
			int loopBranch = loopStep % 2;

			counter++;
			if (counter < data.length) {
				tmp = (data[counter] & 0xFF);
				int next = decrypt_counterB + 91;
				decrypt_counterA = next % 128;
				int nextBranch = next % 2;
			} else {
				break;
			}
		}

		return counter;
	}

	/**
	 * Method will return the value of each TLV.
	 */
	private static byte[] extractValue(byte[] data, int index, ContentType type, int length) {
		try {
			int parity = 2 % 2;
			int step = decrypt_counterA + 71;
			decrypt_counterB = step % 128;
			int branch = step % 2;
			// Only TLV and TDO content carry values here. Any other type, or a length of zero or
			// less, falls through to X6F44.
			supported: {
				if (type != ContentType.TLV) {
					int next = decrypt_counterB + 37;
					decrypt_counterA = next % 128;
					int nextBranch = next % 2;
					if (type != ContentType.TDO) {
						break supported;
					}
				}
				if (length > 0) {
					int check = decrypt_counterB + 65;
					decrypt_counterA = check % 128;

					// Check if the buffer has correct size to parse
					if (!hasBytesAt(data, index, length)) {
						// If the buffer has no enough bytes, exception is
						// launched
						throw new LibraryUncheckedException(ExceptionCode.X6F43);
					}
					// If the buffer has enough bytes, the value of the current
					// tag is returned
					try {
						// The three-argument byte helper receives data, index and length. For 10
						// bytes of data and index 4, a length of 6 passes the bound check above,
						// while a length of 7 fails with X6F43.
						Object[] args = new Object[3];
						args[2] = length;
						args[1] = index;
						args[0] = data;
						Object[] helperName = new Object[1];
						decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
								(byte) encryptedNames[170], helperName);
						Class<?> helperType = Class.forName((String) helperName[0]);
						Object[] memberName = new Object[1];
						decodeName((byte) encryptedNames[223], (short) (encryptedOffset | 0x20),
								(byte) encryptedNames[103], memberName);
						return (byte[]) helperType.getMethod((String) memberName[0], byte[].class, int.class, int.class)
								.invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
			}
			throw new LibraryUncheckedException(ExceptionCode.X6F44);
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * True when the array that the two-argument byte helper returns for data and index holds at
	 * least remaining bytes. extractValue calls this before copying, so a value of length 6 needs
	 * six or more returned bytes.
	 */
	private static boolean hasBytesAt(byte[] data, int index, int remaining) {
		try {
			int parity = 2 % 2;
			byte[] subArray;
			try {
				Object[] args = new Object[2];
				args[1] = index;
				args[0] = data;
				Object[] helperName = new Object[1];
				decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
						(byte) encryptedNames[170], helperName);
				Class<?> helperType = Class.forName((String) helperName[0]);
				Object[] memberName = new Object[1];
				decodeName((byte) encryptedNames[223], (short) (encryptedOffset | 0x20), (byte) encryptedNames[103],
						memberName);
				subArray = (byte[]) helperType.getMethod((String) memberName[0], byte[].class, int.class)
						.invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}

			if (subArray.length >= remaining) {
				int step = decrypt_counterB + 53;
				decrypt_counterA = step % 128;
				int branch = step % 2;
				return true;
			}
			int step = decrypt_counterA + 31;
			decrypt_counterB = step % 128;
			return false;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * True when the two-argument byte helper returns a non-empty array for data and index. The
	 * parser calls this right after the tag, so a tag that ends exactly at the end of data is
	 * rejected with X6F43 before any length is read.
	 */
	private static boolean hasBytesAvailable(byte[] data, int index) {
		try {
			int parity = 2 % 2;
			int step = decrypt_counterB + 109;
			decrypt_counterA = step % 128;
			int branch = step % 2;
			byte[] subArray;
			try {
				Object[] args = new Object[2];
				args[1] = index;
				args[0] = data;
				Object[] helperName = new Object[1];
				decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
						(byte) encryptedNames[170], helperName);
				Class<?> helperType = Class.forName((String) helperName[0]);
				Object[] memberName = new Object[1];
				decodeName((byte) encryptedNames[223], (short) (encryptedOffset | 0x20), (byte) encryptedNames[103],
						memberName);
				subArray = (byte[]) helperType.getMethod((String) memberName[0], byte[].class, int.class)
						.invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}

			if (subArray.length > 0) {
				return true;
			}
			int next = decrypt_counterA + 89;
			decrypt_counterB = next % 128;
			int nextBranch = next % 2;
			return false;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Builds a per-occurrence Tag from the reference definition. It copies format, length limits,
	 * name, rule and error, but uses the actual tag bytes and a one-element purpose array holding
	 * tagPurpose. Update sources are copied only when the reference has them; otherwise the
	 * constructor without them is used. The node receives the wrapped value bytes, the length
	 * bytes, value and the container flag. In the shown callers, value is an ArrayList for
	 * containers, and a ByteArrayWrapper or, for T content, null otherwise.
	 */
	private static BerTlv buildTlv(byte[] tagBytes, byte[] lengthBytes, byte[] valueBytes, Tag globalTag, String tagPurpose, Object value, boolean isContainer) {
		int parity = 2 % 2;
		int step = decrypt_counterB + 75;
		decrypt_counterA = step % 128;
		int branch = step % 2;

		Tag definition = null;
		String[] purposes = { tagPurpose };
		if (globalTag.getUpdateSources() != null) {
			definition = new Tag(tagBytes, globalTag.getFormat(), globalTag.getMinLen(), globalTag.getMaxLen(), 
					globalTag.getName(), purposes, globalTag.getRuleToApply(), globalTag.getUpdateSources(), globalTag.getError());
		} else {
			definition = new Tag(tagBytes, globalTag.getFormat(), globalTag.getMinLen(), globalTag.getMaxLen(), 
					globalTag.getName(), purposes, globalTag.getRuleToApply(), globalTag.getError());
			int elseStep = decrypt_counterB + 67;
			decrypt_counterA = elseStep % 128;
		}
		BerTlv tmp = new BerTlv(definition, new ByteArrayWrapper(valueBytes), lengthBytes, value, isContainer);
		int next = decrypt_counterA + 11;
		decrypt_counterB = next % 128;
		int nextBranch = next % 2;

		return tmp;
	}

	/**
	 * Passes the bytes that the two-argument helper yields for data and index to parseTagBytes,
	 * which decides how many of them form the tag.
	 */
	public static byte[] getCurrentTag(byte[] data, int index) {
		try {
			int parity = 2 % 2;
			int step = decrypt_counterB + 53;
			decrypt_counterA = step % 128;
			Class byteArrayType = byte[].class;
			byte[] subArray;
			try {
				Object[] args = new Object[2];
				args[1] = index;
				args[0] = data;
				Object[] helperName = new Object[1];
				decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
						(byte) encryptedNames[170], helperName);
				Class<?> helperType = Class.forName((String) helperName[0]);
				Object[] memberName = new Object[1];
				decodeName((byte) encryptedNames[223], (short) (encryptedOffset | 0x20), (byte) encryptedNames[103],
						memberName);
				subArray = (byte[]) helperType.getMethod((String) memberName[0], byteArrayType, int.class)
						.invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			if (step % 2 == 0) {
				return parseTagBytes(subArray);
			}
			parseTagBytes(subArray);
			try {
				((TLVUtility) null).superHashCode();
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Sets the flag that conditionalTlvParsing checks before calling logTag. The flag is static,
	 * so the change affects every later parse.
	 */
	public static void switchLogging(boolean bool) {
		int parity = 2 % 2;
		int step = decrypt_counterA + 103;
		decrypt_counterB = step % 128;
		boolean faulty = step % 2 == 0;
		logging = bool;
		if (faulty) {
			try {
				int crash = 63 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		int next = decrypt_counterB + 9;
		decrypt_counterA = next % 128;
		int nextBranch = next % 2;
	}

	/**
	 * Parses data into a list of nodes for one nesting level. For each element it skips zero
	 * padding, reads the tag and looks up its reference details, then acts by type. T adds a
	 * tag-only node, and DOL reads one raw length byte and adds a node without a value. TLV and
	 * TDO read a BER length and value, and TLV recurses into constructed tags. Any other type
	 * consumes the tag and adds nothing. With includePrivacyTagLogging false every
	 * LibraryUncheckedException propagates; with true, the nodes parsed so far at that level are
	 * returned instead.
	 */
	public static ArrayList<BerTlv> conditionalTlvParsing(byte[] data, ContentType type, String tagPurpose,boolean includePrivacyTagLogging)throws LibraryUncheckedException{
		try {
			int parity = 2 % 2;
			int entryStep = decrypt_counterB + 63;
			decrypt_counterA = entryStep % 128;
			int entryBranch = entryStep % 2;

			depth++;

			// If data is null then throw a exception
			if (data == null || type == null || tagPurpose == null) {
				// depth was already incremented on entry, so it is reset before throwing X6F42 so
				// that the next parse starts from -1.
				depth = -1;
				ExceptionCode v = ExceptionCode.X6F42;
				RuntimeException x = new LibraryUncheckedException(v);
				throw x;
			}

			ArrayList<BerTlv> tlvList = new ArrayList<BerTlv>();
			int dataLength = data.length;
			int parsedIndex = 0;

			while (parsedIndex < dataLength) {
				int loopStep = decrypt_counterB + 49;
				decrypt_counterA = loopStep % 128;
				int loopBranch = loopStep % 2;

				try {
					// Skipping over non-relevent bytes
					parsedIndex = skipPadding(data, parsedIndex);

					// Trailing zero bytes end the loop without error.
					if ((parsedIndex >= dataLength)) {
						int endStep = decrypt_counterB + 61;
						decrypt_counterA = endStep % 128;
						int endBranch = endStep % 2;
						break;
					}

					// Reading and extracting tag value as byte array
					byte[] currentTag = getCurrentTag(data, parsedIndex);
					// getReferenceTagDetails builds a generic definition when the registry has no
					// entry, so unregistered tags still produce nodes.
					Tag tagDetails = getReferenceTagDetails(currentTag);
					parsedIndex += currentTag.length;

					// For DOL the checks below are skipped, and for TLV and TDO the inner check
					// passes, so only T and other types leave the loop early.
					if (type != ContentType.DOL) {
						int typeStep = decrypt_counterA + 29;
						decrypt_counterB = typeStep % 128;
						int typeBranch = typeStep % 2;
						if (type != ContentType.TLV && type != ContentType.TDO) {
							// Tag-only content carries neither length nor value
							if (type == ContentType.T) {
								tlvList.add(buildTlv(currentTag, new byte[0], new byte[0], tagDetails, tagPurpose, null, false));
							}
							continue;
						}
					}

					TLVLengthInfo lengthInfo;

					// Check if the buffer has length bytes
					if (!hasBytesAvailable(data, parsedIndex)) {
						ExceptionCode exe = ExceptionCode.X6F43;
						RuntimeException x = new LibraryUncheckedException(exe);
						throw x;
					}
					// Handling the tag structure in case of DOL type
					if (type == ContentType.DOL) {
						byte[] vb;
						try {
							// A DOL length is always a single byte taken as it is. The entry 9F02
							// 06 therefore consumes three bytes: two for the tag and one for the
							// length.
							Object[] args = new Object[3];
							args[2] = 1;
							args[1] = parsedIndex;
							args[0] = data;
							Object[] helperName = new Object[1];
							decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
									(byte) encryptedNames[170], helperName);
							Class<?> helperType = Class.forName((String) helperName[0]);
							Object[] memberName = new Object[1];
							decodeName((byte) encryptedNames[223], (short) (encryptedOffset | 0x20),
									(byte) encryptedNames[103], memberName);
							vb = (byte[]) helperType.getMethod((String) memberName[0], byte[].class, int.class, int.class)
									.invoke(null, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						lengthInfo = new TLVLengthInfo(vb);
					} else {
						// Reading and extracting length value as byte array
						lengthInfo = getTLVLengthInfo(data, parsedIndex);
					}

					// The raw length field is kept so that buildTlv can store it and serialization
					// can write it back unchanged.
					byte[] lengthBytes = lengthInfo.getLengthBytes();
					// Determine expected length of value Instance
					int expectedLength = lengthInfo.getExpectedNumberOfBytes();
					// Updating the counter according to the previously
					// computed Lengh value
					parsedIndex += lengthInfo.getLengthBytes().length;

					// No value bytes are consumed for DOL entries or zero lengths. The node gets
					// an empty child list when its tag is constructed, and an empty value wrapper
					// otherwise.
					if (type == ContentType.DOL || expectedLength == 0) {
						BerTlv berTlv = null;
						if (isConstructed(currentTag)) {
							berTlv = buildTlv(currentTag, lengthBytes, new byte[0], tagDetails, tagPurpose, new ArrayList<BerTlv>(), true);
						} else {
							berTlv = buildTlv(currentTag, lengthBytes, new byte[0], tagDetails, tagPurpose, new ByteArrayWrapper(new byte[0]), false);
						}
						tlvList.add(berTlv);
						continue;
					}

					/* Reading and extracting data value as byte array */
					byte[] value = extractValue(data, parsedIndex, type, expectedLength);

					// extractValue has already thrown X6F43 if fewer than expectedLength bytes
					// remained. Values reach logTag only while logging is on.
					if (value != null && logging) {
						logTag(value, tagDetails, type);
					}

					// Updating the counter
					parsedIndex += expectedLength;

					// If the TAG is constructed (bit 0x20 set), enter in recurrence
					if (isConstructed(currentTag)) {
						int constructedStep = decrypt_counterA + 33;
						decrypt_counterB = constructedStep % 128;
						int constructedBranch = constructedStep % 2;
						boolean nested;
						if (constructedBranch == 0) {
							ContentType tdoType = ContentType.TDO;
							int crash = 11 / 0;
							nested = type != tdoType;
						} else {
							nested = type != ContentType.TDO;
						}
						// Only TLV recurses. TDO keeps constructed tags as flat value bytes.
						if (nested) {
							int tempTabValue = depth; // Memorize depth
							// The nested call parses the value bytes alone and sets depth to -1
							// when it returns, which is why the saved level is put back. In
							// lenient mode it may return a partial child list, while this level
							// carries on after the value.
							ArrayList<BerTlv> list = conditionalTlvParsing(value, type, tagPurpose, includePrivacyTagLogging);
							depth = tempTabValue; // Restore depth
							tlvList.add(buildTlv(currentTag, lengthBytes, value, tagDetails, tagPurpose, list, true));
							continue;
						}
					}
					// Worked TLV example: data 00 00 5A 01 11 skips to index 2, then reads the
					// one-byte tag 5A, short-form length 01 and value 11. One primitive node is
					// added and the index ends at 5.
					tlvList.add(buildTlv(currentTag, lengthBytes, value, tagDetails, tagPurpose, new ByteArrayWrapper(value), false));
				} catch (LibraryUncheckedException e) {
					// In lenient mode the entries parsed so far are returned
					if (includePrivacyTagLogging) {
						depth = -1;
						int abortStep = decrypt_counterA + 71;
						decrypt_counterB = abortStep % 128;
						if (abortStep % 2 == 0) {
							try {
								int crash = 95 / 0;
								return tlvList;
							} catch (Throwable t) {
								throw t;
							}
						}
						return tlvList;
					}
					// In strict mode depth is reset before rethrowing, so the next parse starts at
					// -1.
					depth = -1;
					throw e;
				} catch (Throwable e) {
					// Any other throwable also resets depth before leaving.
					depth = -1;
					throw e;
				}
			}

			depth = -1;
			int exitStep = decrypt_counterB + 55;
			decrypt_counterA = exitStep % 128;
			int exitBranch = exitStep % 2;
			return tlvList;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Parse TLV from an array of bytes depending on the content type specified.
	 *
	 * @param data
	 *            Array of data containing TLV elements.
	 * @param type
	 *            Parsing behavior triggered according to the content type.
	 * @param tagPurpose
	 *            The purpose which the tlv is parsed for
	 * @throws LibraryUncheckedException
	 *             Exception raised if an error occurred while parsing the TLV
	 * @return the parsed TLV list
	 */
	public static ArrayList<BerTlv> parseTlv(byte[] data, ContentType type, String tagPurpose) throws LibraryUncheckedException {
		int parity = 2 % 2;
		int step = decrypt_counterA + 79;
		decrypt_counterB = step % 128;
		int branch = step % 2;

		// Strict mode: any malformed element makes the whole call throw instead of returning a
		// partial list.
		ArrayList<BerTlv> tlvList = conditionalTlvParsing(data, type, tagPurpose, false);
		int next = decrypt_counterA + 25;
		decrypt_counterB = next % 128;
		if (next % 2 == 0) {
			try {
				throw null;
			} catch (Throwable e) {
				throw e;
			}
		}
		return tlvList;
	}

	/**
	 * Method to identify whether tag is private.
	 *
	 * @param tagBytes
	 *            The received tag
	 * @return boolean true/false depending on the private tag or not
	 */
	public static boolean isPrivateClass(byte[] tagBytes) {
		int parity = 2 % 2;
		int step = decrypt_counterA + 63;
		decrypt_counterB = step % 128;
		int branch = step % 2;

		boolean result = false;
		if (tagBytes != null) {
			int next = decrypt_counterB + 65;
			decrypt_counterA = next % 128;
			int nextBranch = next % 2;

			if ((tagBytes.length >= 1)) {
				/*
				 * Private tag is identified by the two first ON bits.
				 */
				int tmpTag = tagBytes[0] & 0xC0;

				// Example: 0xDF masked with 0xC0 gives 0xC0, so it is private; 0x9F gives 0x80, so
				// it is not. A null or empty array gives false.
				if (tmpTag == 0xC0) {
					int check = decrypt_counterA + 63;
					decrypt_counterB = check % 128;
					int checkBranch = check % 2;

					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Looks up details of a tag.
	 *
	 * @param tagBytes
	 *            Array of bytes that is supposed to contain all the tag data.
	 * @return a tag object containing details of the tag
	 * @throws LibraryUncheckedException
	 *             Exception raised if an error occurred while retrieving tag data
	 */
	public static Tag getReferenceTagDetails(byte[] tagBytes) throws LibraryUncheckedException {
		// Finds the definition for tagBytes in a registry map. A class from ClassTable.lookup
		// provides a registry object, and a second call on it returns a HashMap keyed by the tag
		// number that the static helper computes. A stored Tag is returned as it is. If the map is
		// null or empty, or has no entry, a default Tag is built with format b, lengths 0 to 255,
		// rule NONE, update sources RA, K and ACT, and a name and purpose from decrypt. A
		// LibraryUncheckedException during lookup yields a plainer Tag; other failures are
		// rethrown.
		try {
			int parity = 2 % 2;
			int step = decrypt_counterB + 77;
			decrypt_counterA = step % 128;
			Throwable failure;
			lookup: {
				Object registry;
				try {
					registry = ((Class) ClassTable.lookup(38, 7825, '\0')).getMethod("", null).invoke(null, null);
				} catch (Throwable e) {
					try {
						int[] params = {};
						Object[] methodName = new Object[1];
						decodeString(null, params, true, methodName);
						// The exception is passed to a no-argument Throwable method named by
						// decodeString. Its result, or the original exception when that result is
						// null, becomes the failure.
						failure = (Throwable) Throwable.class.getMethod((String) methodName[0], null).invoke(e, null);
					} catch (Throwable inner) {
						failure = inner.getCause();
						if (failure == null) {
							failure = inner;
						}
						break lookup;
					}
					if (failure == null) {
						failure = e;
					}
					break lookup;
				}
				HashMap tags;
				try {
					tags = (HashMap) ((Class) ClassTable.lookup(38, 7825, '\0')).getMethod("", null)
							.invoke(registry, null);
				} catch (Throwable e) {
					try {
						int[] params = {};
						Object[] methodName = new Object[1];
						decodeString(null, params, true, methodName);
						failure = (Throwable) Throwable.class.getMethod((String) methodName[0], null).invoke(e, null);
					} catch (Throwable inner) {
						failure = inner.getCause();
						if (failure == null) {
							failure = inner;
						}
						break lookup;
					}
					if (failure == null) {
						failure = e;
					}
					break lookup;
				}
				if (step % 2 != 0) {
					try {
						throw null;
					} catch (Throwable e) {
						throw e;
					}
				}
				Tag result;
				found: {
					Tag.SourceSignal[] updateSources;
					Tag.Format format;
					String name;
					String[] purposes;
					Tag.Rule rule;
					try {
						if (tags != null && tags.size() > 0) {
							int key;
							try {
								Object[] args = {tagBytes};
								Object[] helperName = new Object[1];
								decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
										(byte) encryptedNames[170], helperName);
								Class<?> helperType = Class.forName((String) helperName[0]);
								Object[] memberName = new Object[1];
								decodeName((byte) -encryptedNames[173], (short) 149, (byte) encryptedNames[50],
										memberName);
								key = (Integer) helperType.getMethod((String) memberName[0], byte[].class)
										.invoke(null, args);
							} catch (Throwable e) {
								failure = e.getCause();
								if (failure == null) {
									failure = e;
								}
								break lookup;
							}
							// tags.get receives a boxed int, so it finds only entries stored under
							// Integer keys with that number; different byte arrays with the same
							// number share one definition.
							result = (Tag) tags.get(key);
							if (result != null) {
								break found;
							}
						}
						// Used when the map is null or empty, or lacks the key. It builds an
						// unrestricted binary definition so that parsing can continue.
						updateSources = new Tag.SourceSignal[] { Tag.SourceSignal.RA, Tag.SourceSignal.K, Tag.SourceSignal.ACT };
						format = Tag.Format.b;
						name = decrypt("").intern();
						purposes = new String[] { decrypt("").intern() };
						rule = Tag.Rule.NONE;
					} catch (LibraryUncheckedException e) {
						failure = e;
						break lookup;
					}
					try {
						return new Tag(tagBytes, format, 0, 255, name, purposes, rule, updateSources, "");
					} catch (LibraryUncheckedException e) {
						failure = e;
						break lookup;
					}
				}
				int next = decrypt_counterA + 27;
				decrypt_counterB = next % 128;
				if (next % 2 != 0) {
					return result;
				}
				try {
					throw null;
				} catch (Throwable e) {
					throw e;
				}
			}
			// Only LibraryUncheckedException failures reach the generic fallback. Reflective and
			// other errors propagate to the caller.
			if (!(failure instanceof LibraryUncheckedException)) {
				throw failure;
			}
			// A failed lookup falls back to a generic tag definition
			Tag.Format format = Tag.Format.b;
			String name = decrypt("").intern();
			// This fallback allows lengths up to 32767 and uses the five-argument constructor,
			// which takes no purposes, rule or update sources.
			return new Tag(tagBytes, format, 0, 32767, name);
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Extract size information from parsed tag size bytes.
	 *
	 * @param data
	 *            Array of bytes that is supposed to contain all the tlv length
	 *            data.
	 * @param index
	 *            Position of the first length byte.
	 * @return the length information read at the given position.
	 */
	public static TLVLengthInfo getTLVLengthInfo(byte[] data, int index) {
		// Reads the BER length field at index. When bit 0x80 of the first byte is clear, the field
		// is that single byte. Otherwise the low seven bits count the bytes that follow, and the
		// first byte plus that many are handed to TLVLengthInfo. Example: 81 C8 gives a size of 1
		// and two length bytes, while 82 with only one byte after it throws X6F45. Null or empty
		// data, or an index past the end, throws X6F44.
		try {
			int parity = 2 % 2;
			if (data != null) {
				int step = decrypt_counterA + 9;
				decrypt_counterB = step % 128;
				int branch = step % 2;
				if (data.length != 0) {
					int next = decrypt_counterB + 33;
					decrypt_counterA = next % 128;
					boolean inRange;
					if (next % 2 != 0) {
						inRange = data.length / 0 >= index;
					} else {
						inRange = data.length - 1 >= index;
					}
					if (inRange) {
						byte lengthByte = data[index];
						Class byteArrayType = byte[].class;
						Throwable error;
						reading: {
							// Short form: for example 0x06 has bit 0x80 clear, so the field is the
							// single byte 06.
							if ((lengthByte & 0x80) == 0) {
								byte[] tempLengthBytes;
								try {
									Object[] args = new Object[3];
									args[2] = 1;
									args[1] = index;
									args[0] = data;
									Object[] helperName = new Object[1];
									decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
											(byte) encryptedNames[170], helperName);
									Class<?> helperType = Class.forName((String) helperName[0]);
									Object[] memberName = new Object[1];
									decodeName((byte) encryptedNames[223], (short) (encryptedOffset | 0x20),
											(byte) encryptedNames[103], memberName);
									tempLengthBytes = (byte[]) helperType.getMethod((String) memberName[0],
											byteArrayType, int.class, int.class).invoke(null, args);
								} catch (Throwable e) {
									error = e;
									break reading;
								}
								TLVLengthInfo res = new TLVLengthInfo(tempLengthBytes);
								int check = decrypt_counterA + 71;
								decrypt_counterB = check % 128;
								int checkBranch = check % 2;
								return res;
							}

							// Calculating the length bytes to be read
							int size = lengthByte & 0x7F;

							// Check if the extraction index is correct
							if (data.length - 1 - index < size) {
								ExceptionCode v = ExceptionCode.X6F45;
								RuntimeException x = new LibraryUncheckedException(v);
								throw x;
							}
							// readSize also counts the first byte. A first byte of 0x80 gives size
							// 0 and a one-byte field.
							int readSize = size + 1;
							byte[] tempLengthBytes;
							try {
								Object[] args = new Object[3];
								args[2] = readSize;
								args[1] = index;
								args[0] = data;
								Object[] helperName = new Object[1];
								decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
										(byte) encryptedNames[170], helperName);
								Class<?> helperType = Class.forName((String) helperName[0]);
								Object[] memberName = new Object[1];
								decodeName((byte) encryptedNames[223], (short) (encryptedOffset | 0x20),
										(byte) encryptedNames[103], memberName);
								tempLengthBytes = (byte[]) helperType.getMethod((String) memberName[0], byteArrayType,
										int.class, int.class).invoke(null, args);
							} catch (Throwable e) {
								error = e;
								break reading;
							}
							return new TLVLengthInfo(tempLengthBytes);
						}
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
				}
			}
			// If the length is malformed, an exception is thrown
			ExceptionCode v = ExceptionCode.X6F44;
			RuntimeException x = new LibraryUncheckedException(v);
			throw x;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * is Tag Constructed
	 *
	 * @param tagBytes
	 *            The tag received
	 * @return boolean depending if the tag if constructed or not
	 */
	public static boolean isConstructed(byte[] tagBytes) {
		// Tests bit 0x20 of the first tag byte: 0x6F and 0x70 are constructed, while 0x5A and 0x9F
		// are not. A null or empty array gives false.
		int parity = 2 % 2;
		boolean isConstructed = false;
		if (tagBytes != null) {
			int step = decrypt_counterB + 125;
			decrypt_counterA = step % 128;

			if ((tagBytes.length < 1)) {
				return isConstructed;
			}
			int tmpValue = tagBytes[0] & 0x20;
			if (tmpValue == 0x20) {
				int next = decrypt_counterA + 57;
				decrypt_counterB = next % 128;
				int nextBranch = next % 2;

				isConstructed = true;
			}
		}
		return isConstructed;
	}

	/**
	 * Parse Tag bytes
	 *
	 * @param tmpbytes
	 *            The bytes starting with the tag
	 * @return Tag byte array
	 */
	private static byte[] parseTagBytes(byte[] tmpbytes) {
		// Returns the tag at the start of tmpbytes. If the low five bits of the first byte are all
		// set, later bytes belong to the tag up to and including the first one whose bit 0x80 is
		// clear; otherwise the tag is one byte. Example: 9F 02 06 gives 9F 02, 9F 81 05 gives
		// three bytes, and 5A 01 gives 5A. Running out of bytes before the closing byte throws
		// X6F43, and null or empty input throws X6F41.
		try {
			int parity = 2 % 2;
			if ((tmpbytes != null) && (tmpbytes.length > 0)) {
				int step = decrypt_counterA + 103;
				decrypt_counterB = step % 128;
				int branch = step % 2;

				int tmpTag = tmpbytes[0] & 0x1F;
				Class byteArrayType = byte[].class;
				Throwable error;
				if (tmpTag == 0x1F) {
					int currentIndex = 0;
					int tagSize = 1;
					while (true) {
						currentIndex += 1;
						// This test is true when the next continuation byte would lie past the end
						// of tmpbytes.
						if (tmpbytes.length - currentIndex < 1) {
							throw new LibraryUncheckedException(ExceptionCode.X6F43);
						}
						tagSize += 1;

						// If the eighth bit is equal to 0, the length of the tag is reached
						if ((tmpbytes[currentIndex] & 0x80) != 0x80) {
							int next = decrypt_counterB + 111;
							decrypt_counterA = next % 128;
							int nextBranch = next % 2;
							byte[] tagbytes;
							try {
								Object[] args = new Object[3];
								args[2] = tagSize;
								args[1] = 0;
								args[0] = tmpbytes;
								Object[] helperName = new Object[1];
								decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
										(byte) encryptedNames[170], helperName);
								Class<?> helperType = Class.forName((String) helperName[0]);
								Object[] memberName = new Object[1];
								decodeName((byte) encryptedNames[223], (short) (encryptedOffset | 0x20),
										(byte) encryptedNames[103], memberName);
								tagbytes = (byte[]) helperType.getMethod((String) memberName[0], byteArrayType,
										int.class, int.class).invoke(null, args);
							} catch (Throwable e) {
								error = e;
								break;
							}
							if (nextBranch == 0) {
								return tagbytes;
							}
							try {
								int crash = 65 / 0;
								return tagbytes;
							} catch (Throwable e) {
								throw e;
							}
						}
					}
				} else {
					try {
						Object[] args = new Object[3];
						args[2] = 1;
						args[1] = 0;
						args[0] = tmpbytes;
						Object[] helperName = new Object[1];
						decodeName((byte) encryptedNames[5], (short) ((byte) encryptedNames[5] | 0xd0),
								(byte) encryptedNames[170], helperName);
						Class<?> helperType = Class.forName((String) helperName[0]);
						Object[] memberName = new Object[1];
						decodeName((byte) encryptedNames[223], (short) (encryptedOffset | 0x20),
								(byte) encryptedNames[103], memberName);
						return (byte[]) helperType.getMethod((String) memberName[0], byteArrayType, int.class,
								int.class).invoke(null, args);
					} catch (Throwable e) {
						error = e;
					}
				}
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}
			throw new LibraryUncheckedException(ExceptionCode.X6F41);
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	// Rebuilds a reflective class or member name from the encoded table
	private static void decodeName(short lengthSeed, int offsetSeed, int valueSeed, Object[] result) {
		byte[] source = encryptedNames;
		int current = 115 - valueSeed;
		int length = 46 - lengthSeed;
		int position = 211 - offsetSeed;
		byte[] output = new byte[length];
		int written = 0;
		if (source == null) {
			current = position + length - 2;
		}
		while (true) {
			position++;
			int next = written + 1;
			output[written] = (byte) current;
			if (next == length) {
				result[0] = new String(output, 0);
				return;
			}
			current = current + source[position] - 2;
			written = next;
		}
	}

	/**
	 * Called first in the static initializer. The offset set here feeds every decodeName offset
	 * seed.
	 */
	static void initEncryptedNames() {
		encryptedNames = new byte[] {};
		encryptedOffset = 131;
	}

	/**
	 * Relies on erasure: the cast to T is unchecked, so any Throwable, checked or not, is thrown
	 * without a throws clause. Callers write throw sneakyThrow(e) only to satisfy the compiler;
	 * the method itself never returns normally.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
