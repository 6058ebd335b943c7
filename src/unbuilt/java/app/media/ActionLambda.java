// Library-internal branches of the merged class app.media.ActionLambda (variants 2, 3 and 6-14 and the default),
// moved here unchanged out of the build; no app code creates them. The app's variants 0, 1, 4 and 5 stay in
// src/main/java/app/media/ActionLambda.java. Identified (reference/UI-GAPS.md §2): 3 foundation BringIntoView
// local-rect provider, 6 material3 SheetState density setter, 7 ModalBottomSheet "collapse" semantics action,
// 9 ui FocusTargetNode focus-properties observer, 10 ui LayoutNode collapsed-semantics walk, 11 ui placement with a
// layer block, 12 ui NodeCoordinator layer-block update, 14 ui accessibility scroll-event reporting; 2, 8, 13 and
// the default are library internals not identified further.
import K.j1_2;
import K.k1_2;
import K.o0_2;

import M.U0_2;
import android.view.accessibility.AccessibilityNodeInfo;
import s0.h0;

import t0.p0_2;
            case 2:
                /**
                 * The clip type comes from the state in second and the saved mode from the view
                 * model's m.f. Both form the A.a0_2 that goes, with the view model recast to
                 * B.H_2, into a new B.s_2.
                 */
                U0_2 clipTypeState = (U0_2) second;
                B.q_2 clipType = (B.q_2) clipTypeState.getValue();
                B.F_2 viewModel = (B.F_2) first;
                Z1.d_2 savedMode = (Z1.d_2) viewModel.m.f.getValue();
                A.a0_2 intent = new A.a0_2(savedMode, clipType);
                return new B.s_2((B.H_2) viewModel, clipType, intent);
            case 3:
                d0.d_2 initialMode = (d0.d_2) second;
                /**
                 * A non-null second is returned unchanged. Only when it is null is a value derived
                 * from first.t0(), and a null t0() leaves the result null. Otherwise timestamp.t()
                 * goes through W1.a_2.J and is combined with d0.c_2.b by N.H_2.a.
                 */
                if (initialMode == null) {
                    q0.k_2 timestamp = ((C.g_2) first).t0();
                    if (timestamp == null) {
                        initialMode = null;
                    } else {
                        long time = timestamp.t();
                        long ms = W1.a_2.J(time);
                        initialMode = N.H_2.a(d0.c_2.b, ms);
                    }
                }
                return initialMode;
            case 6:
                j1_2 sheetState = (j1_2) second;
                L0.b_2 interaction = (L0.b_2) first;
                sheetState.d = interaction;
                return result;
            case 7:
                j1_2 sheetState2 = (j1_2) second;
                d2.w_2 scope = (d2.w_2) first;
                k1_2 state = k1_2.PartiallyExpanded;
                /**
                 * The hide block goes to d2.x_2.o only when sheetState2.c.c.o(PartiallyExpanded)
                 * returns true. The action returns Boolean.TRUE either way.
                 */
                Boolean isExpanded = (Boolean) sheetState2.c.c.o(state);
                if (isExpanded.booleanValue()) {
                    o0_2 hideBlock = new o0_2(sheetState2, null);
                    d2.x_2.o(scope, null, 0, hideBlock, 3);
                }
                return Boolean.TRUE;
            case 8:
                b0.b_2 toastBuilder = (b0.b_2) second;
                b0.c_2 previousToast = (b0.c_2) first;
                toastBuilder.x.o(previousToast);
                return result;
            case 9:
                c0.l_2 keyEventOwner = (c0.l_2) first;
                U1.q_2 coordinates = (U1.q_2) second;
                c0.g_2 focusDirection = keyEventOwner.t0();
                coordinates.i = focusDirection;
                return result;
            case 10:
                androidx.compose.ui.node.a_2 layoutNode = (androidx.compose.ui.node.a_2) second;
                s0.S_2 delegatableNode = layoutNode.D;
                // Visit every node of kind 8 in the chain, including delegated children
                if ((delegatableNode.e.l & 8) != 0) {
                    // When the 8 bit is clear in delegatableNode.e.l, the whole walk is skipped.
                    // Otherwise the outer loop follows m links from d and descends only into nodes
                    // whose k has the 8 bit.
                    Y.k_2 current = delegatableNode.d;
                    while (current != null) {
                        if ((current.k & 8) != 0) {
                            Y.k_2 currentNode = current;
                            O.f_2 pending = null;
                            while (currentNode != null) {
                                // For an h0 node, M() true stores a new x0.i_2 with k = true into
                                // first.i. N() true then sets j on whatever config first.i holds.
                                // B always receives that config.
                                boolean isTargetNode = currentNode instanceof h0;
                                if (isTargetNode) {
                                    h0 modifierLocalNode = (h0) currentNode;
                                    if (modifierLocalNode.M()) {
                                        U1.q_2 resultRef = (U1.q_2) first;
                                        x0.i_2 newConfig = new x0.i_2();
                                        resultRef.i = newConfig;
                                        newConfig.k = true;
                                    }
                                    if (modifierLocalNode.N()) {
                                        ((x0.i_2) ((U1.q_2) first).i).j = true;
                                    }
                                    x0.i_2 config = (x0.i_2) ((U1.q_2) first).i;
                                    modifierLocalNode.B(config);
                                } else if ((currentNode.k & 8) != 0 && (currentNode instanceof s0.m_2)) {
                                    Y.k_2 node = ((s0.m_2) currentNode).w;
                                    // Children come through w and n. The first match becomes
                                    // currentNode directly. From the second match on, a 16-slot
                                    // O.f_2 is made once, the earlier currentNode is moved into
                                    // it, and each further match is added. Example: matches A, B,
                                    // C leave pending holding A, B, C and currentNode null.
                                    int i = 0;
                                    while (node != null) {
                                        if ((node.k & 8) != 0) {
                                            i++;
                                            if (i == 1) {
                                                currentNode = node;
                                            } else {
                                                if (pending == null) {
                                                    Y.k_2[] pendingNodes = new Y.k_2[16];
                                                    pending = new O.f_2(pendingNodes);
                                                }
                                                if (currentNode != null) {
                                                    pending.b(currentNode);
                                                    currentNode = null;
                                                }
                                                pending.b(node);
                                            }
                                        }
                                        node = node.n;
                                    }
                                    // With exactly one match the loop continues with that child
                                    // and leaves pending untouched. With none, or after an h0
                                    // node, the next node comes from s0.f_2.f(pending).
                                    if (i == 1) continue;
                                }
                                currentNode = s0.f_2.f(pending);
                            }
                        }
                        current = current.m;
                    }
                }
                return result;
            case 11:
                s0.H_2 wrappedPlaceable = (s0.H_2) first;
                s0.J_2 placeable = (s0.J_2) second;
                q0.F_2 placementScope = null;
                /**
                 * The scope is the layer coordinator's p when placeable.a().s and its p are
                 * non-null. Otherwise it is taken from the layout that s0.f_2.z(placeable.a_3)
                 * returns.
                 */
                s0.L_2 layerCoordinator = placeable.a().s;
                q0.F_2 layerPlacementScope = layerCoordinator == null ? null : layerCoordinator.p;
                if (layerPlacementScope == null) {
                    t0.q_2 parentLayout = (t0.q_2) s0.f_2.z(placeable.a_3);
                    placementScope = parentLayout.getPlacementScope();
                    layerPlacementScope = placementScope;
                }
                T1.c_2 layerBlock = wrappedPlaceable.H;
                if (layerBlock == null) {
                    s0.W_2 coordinator = placeable.a();
                    long wrapperOffset = wrappedPlaceable.I;
                    float wrapperZ = wrappedPlaceable.J;
                    layerPlacementScope.getClass();
                    q0.F_2.d(coordinator, wrapperOffset, wrapperZ);
                } else {
                    s0.W_2 coordinator = placeable.a();
                    long wrapperOffset2 = wrappedPlaceable.I;
                    float wrapperZ2 = wrappedPlaceable.J;
                    layerPlacementScope.getClass();
                    q0.F_2.j(coordinator, wrapperOffset2, wrapperZ2, layerBlock);
                }
                return result;
            case 12:
                s0.W_2 layoutNodeWrapper = (s0.W_2) second;
                e0.n_2 layerBlock2 = (e0.n_2) first;
                e0.A_2 sharedLayerScope = s0.W_2.J;
                layoutNodeWrapper.p0(layerBlock2);
                return result;
            case 13:
                f2.f_2 block = (f2.f_2) second;
                Object message = first;
                block.i(message);
                return result;
            case 14:
                t0.o0_2 scrollCaptureTarget = (t0.o0_2) second;
                t0.D_2 host = (t0.D_2) first;
                x0.g_2 xAnim = scrollCaptureTarget.m;
                x0.g_2 yAnim = scrollCaptureTarget.n;
                Float oldX = scrollCaptureTarget.k;
                Float oldY = scrollCaptureTarget.l;
                float dx = 0.0f;
                float dy = 0.0f;
                /**
                 * Each axis adds the current animated value minus the recorded one, and only when
                 * both exist. Example: oldX = 10 with xAnim now at 14 gives dx = 4. With yAnim
                 * null, dy stays 0 and a report is made.
                 */
                if (xAnim == null || oldX == null) {
                    dx = 0.0f;
                } else {
                    dx = (((Number) xAnim.a.d()).floatValue() - oldX.floatValue()) + 0.0f;
                }
                if (yAnim != null && oldY != null) {
                    dy = dy + (((Number) yAnim.a.d()).floatValue() - oldY.floatValue());
                }
                // Only report to accessibility when a tracked value has moved
                if (dx != 0.0f || dy != 0.0f) {
                    int destId = scrollCaptureTarget.i;
                    // The bounds of the node at host.u are pushed to host.v when both exist. An
                    // IllegalStateException there is caught so that host.l is still invalidated.
                    int virtualIndex = host.E(destId);
                    p0_2 last = (p0_2) host.r().get(host.u);
                    if (last != null) {
                        try {
                            AccessibilityNodeInfo accessibilityNode = host.v;
                            if (accessibilityNode != null) {
                                accessibilityNode.setBoundsInScreen(host.j(last));
                            }
                        } catch (IllegalStateException e) {
                        }
                    }
                    host.l.invalidate();
                    p0_2 info = (p0_2) host.r().get(virtualIndex);
                    // The animations are recorded under virtualIndex and host.A is called only
                    // when that index has an entry whose node and layout node are non-null.
                    if (info != null && info.a != null) {
                        x0.m_2 semanticsNode = info.a;
                        androidx.compose.ui.node.a_2 semanticsLayoutNode = semanticsNode.c;
                        if (semanticsLayoutNode != null) {
                            if (xAnim != null) {
                                host.x.put(virtualIndex, xAnim);
                            }
                            if (yAnim != null) {
                                host.y.put(virtualIndex, yAnim);
                            }
                            host.A(semanticsLayoutNode);
                        }
                    }
                }
                /**
                 * The values are stored after any report, so the next call measures from this
                 * reading. An animation without a recorded value gets its first baseline here and
                 * contributes 0 this time.
                 */
                if (xAnim != null) {
                    scrollCaptureTarget.k = (Float) xAnim.a.d();
                }
                if (yAnim != null) {
                    scrollCaptureTarget.l = (Float) yAnim.a.d();
                }
                return result;
            default:
                u.M_2 focusOwner = (u.M_2) first;
                M.J_2 key = q0.E_2.a;
                Object foundFocus = s0.f_2.p(focusOwner, key);
                ((U1.q_2) second).i = foundFocus;
                return result;
