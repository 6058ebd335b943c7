// Library code inlined into app/media/ShareAndSaveAction.java (src/main/java), action 0, moved here unchanged:
// R8 had inlined androidx.core's FileProvider.getUriForFile body (getPathStrategy = FileProvider.c,
// SimplePathStrategy = S0.d_2 with mAuthority a / mRoots b, belongsToRoot = S0.d_2.a), which Java cannot
// reach (private/package-private). The app now calls FileProvider.getUriForFile(activity, pkg + ".fileprovider", file).
                            // Builds the content URI as FileProvider.getUriForFile does, using the most specific root.
                            S0.d_2 pathStrategy = FileProvider.c(mainActivity, mainActivity.getPackageName() + ".fileprovider", 0);
                            String canonicalPath;
                            try {
                                // The canonical path resolves symlinks and "..", so the
                                // root-prefix test below compares real locations.
                                canonicalPath = file.getCanonicalPath();
                            } catch (IOException e) {
                                throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
                            }
                            Map.Entry mostSpecific = null;
                            for (Map.Entry root : (Set<Map.Entry>) pathStrategy.b.entrySet()) {
                                String rootPath = ((File) root.getValue()).getPath();
                                // The longest matching root wins. For "/d/files/out/a.png" with
                                // roots "/d/files" and "/d/files/out", the second is chosen.
                                if (S0.d_2.a(canonicalPath, rootPath) && (mostSpecific == null
                                        || rootPath.length() > ((File) mostSpecific.getValue()).getPath().length())) {
                                    mostSpecific = root;
                                }
                            }
                            // A file outside every configured root cannot be shared and aborts the
                            // whole share.
                            if (mostSpecific == null) {
                                throw new IllegalArgumentException("Failed to find configured root that contains "
                                        + canonicalPath);
                            }
                            String rootPath = ((File) mostSpecific.getValue()).getPath();
                            // Strips the root and its separator: root "/d/cache" and path
                            // "/d/cache/img/a.png" give "img/a.png". A root ending in "/" has no
                            // separator to skip.
                            String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                                    : canonicalPath.substring(rootPath.length() + 1);
                            // "/" is kept unencoded so subfolders stay path segments, e.g. "img/my
                            // pic.png" becomes "img/my%20pic.png".
                            String encodedPath = Uri.encode((String) mostSpecific.getKey()) + "/" + Uri.encode(relativePath, "/");
                            Uri uri = new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(encodedPath).build();
