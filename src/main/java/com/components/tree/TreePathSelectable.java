package com.components.tree;

import javax.swing.tree.TreePath;

/**
 * Interfaz que indica que ruta puede o no ser seleccionada dentro de un JTree.
 * Al implementarla, se puede filtrar el TreeSelectionModel y verificar si una
 * ruta puede ser o no seleccionada por parte del usuario.
 *
 */
public interface TreePathSelectable {

  /**
   * Returns true if the user may select the given path.
   */
  public boolean isSelectable(TreePath pTreePath);

}
